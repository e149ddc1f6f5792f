/*
 * Tests the Singular setup done by ProcedureInitSDK, and how the app config decides whether it
 * starts and collects the OAID. Each start opens AppActivity with a chosen intent, then captures
 * standard output, where messages to Unity are printed as lines. sentTo picks the payload of the
 * first line for a method. The second test edits a shared config section in place and undoes its
 * changes in finally.
 */
package com.lanvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson2.JSONObject;
import com.lanvavan.service.JniService;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Singular as the game starts it (ProcedureInitSDK): the resolved deep link and the device
 * attribution reach Unity through the handlers AppActivity.initSingular builds.
 */
@RunWith(RobolectricTestRunner.class)
public class SingularLinkTest {

    private static final String SECRET_KEY = "72bccf93cdc947ec376246e6852fa13a";
    private static final String OAID_KEY = "e155e5a18b26d278d165b6097f30c428";

    /**
     * The original stream is kept so tearDown can put it back.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        TestApp.start();
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    private void startSdk(Intent opening) {
        Robolectric.buildActivity(AppActivity.class, opening).setup();
        // Output is captured after the activity is set up, so printed holds lines from
        // ProcedureInitSDK onward.
        System.setOut(new PrintStream(printed, true));
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        // Idling the main looper runs work posted during init before the test reads the output.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sentTo(String method) {
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("UnitySendMessage DDODreamComponent " + method + " ")) {
                // The payload is the rest of the line after the method name, trimmed. null means
                // the method was never sent.
                return line.substring(("UnitySendMessage DDODreamComponent " + method + " ").length()).trim();
            }
        }
        return null;
    }

    @Test
    public void openingLinkAndAttributionReachUnity() {
        // _dl is URL-encoded, so the expected deep link is its decoded form, and _p is expected as
        // the passthrough.
        Intent opening = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://game.sng.link/Dab12/x1?_dl=mygame%3A%2F%2Fshop&_p=promo7"));
        startSdk(opening);

        assertEquals("ddo_singular_key", Singular.config.apiKey);
        JSONObject link = JSONObject.parseObject(sentTo("OnSingularLink"));
        assertEquals("mygame://shop", link.getString("mDeeplink"));
        assertEquals("promo7", link.getString("mPassthrough"));
        // A link that opened the app is expected to be reported as not deferred.
        assertFalse(link.getBooleanValue("mIsDeferred"));

        Map<String, Object> attribution = new LinkedHashMap<>();
        attribution.put("network", "Organic");
        attribution.put("campaign", "summer");
        // The handler stored in the config is called directly. A LinkedHashMap keeps network
        // before campaign so the JSON text can be compared exactly.
        Singular.config.attributionHandler.onDeviceAttributionInfoReceived(attribution);

        assertEquals("{\"network\":\"Organic\",\"campaign\":\"summer\"}", sentTo("OnSingularAttribution"));
    }

    @Test
    public void configDecidesWhetherSingularStartsAndCollectsTheOaid() {
        // This section of the shared config is changed in place, so each change here has to be
        // undone in finally.
        JSONObject other = ServiceLocator.getConfig().config.getJSONObject("8e5b9593b977b0c9d0f9370cb0e5cd48");
        // Setting this key to "1" is expected to turn on collectOaid in the config Singular is
        // started with.
        other.put(OAID_KEY, "1");
        Object secret = null;
        try {
            startSdk(new Intent(Intent.ACTION_MAIN));
            SingularConfig started = Singular.config;
            assertTrue(started.collectOaid);

            // Without the secret, the next start leaves Singular as it was and no link is resolved.
            secret = other.remove(SECRET_KEY);
            startSdk(new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.sng.link/Dab12/x1?_dl=mygame%3A%2F%2Fshop")));
            // The same SingularConfig object shows Singular was not started again.
            assertSame(started, Singular.config);
            assertNull(sentTo("OnSingularLink"));
        } finally {
            other.remove(OAID_KEY);
            if (secret != null) {
                other.put(SECRET_KEY, secret);
            }
        }
    }
}
