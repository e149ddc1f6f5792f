/*
 * Tests how the Google Mobile Ads mediation adapter for the Moloco SDK turns SDK results into
 * Google Mobile Ads callbacks. It does so through the listener classes InitializationAdapter,
 * BidTokenAdapter and CallbackRouter, and through direct loads of the adapter's ad classes. Each
 * callback writes one line into heard, and every test checks the whole list, so the order and
 * number of callbacks count along with their codes and messages. Moloco.isAgeRestrictedUser is
 * static state: each test instance records it when created, and restoreAgeRestriction puts it back
 * afterwards. idle() runs the tasks queued on Robolectric's main looper.
 */
package app.moloco.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.moloco.MolocoInterstitialAd;
import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.ads.mediation.moloco.MolocoNativeAd;
import com.google.ads.mediation.moloco.MolocoRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.rtb.RtbSignalData;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.moloco.sdk.publisher.Initialization;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The GMA-Moloco adapter's listeners as Google Mobile Ads' Moloco adapter (stand-in) hands them to
 * the Moloco SDK (stand-in: its init has no server and fails, it has no bid token, and it makes ads
 * only after a successful init).
 */
@RunWith(RobolectricTestRunner.class)
public class MolocoAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    /**
     * JUnit creates a new instance per test, so this captures the flag before that test's body
     * writes it.
     */
    private final boolean ageRestricted = Moloco.isAgeRestrictedUser;

    private final InitializationCompleteCallback initCallback = new InitializationCompleteCallback() {
        @Override
        public void onInitializationSucceeded() {
            // Reads the flag at the moment success is reported, which shows whether it was changed
            // before the callback.
            heard.add("init succeeded, age restricted " + Moloco.isAgeRestrictedUser);
        }

        @Override
        public void onInitializationFailed(String error) {
            heard.add("init failed: " + error);
        }
    };

    private final SignalCallbacks signals = new SignalCallbacks() {
        @Override
        public void onSuccess(String token) {
            heard.add("token " + token);
        }

        @Override
        public void onFailure(AdError error) {
            // Failures record the AdError's code and message in the form the bid-token and load
            // assertions match.
            heard.add("no token " + error.getCode() + " " + error.getMessage());
        }
    };

    /** Google Mobile Ads' side of an ad load. */
    private final class LoadCallback<T> implements MediationAdLoadCallback<T, Object> {
        @Override
        public Object onSuccess(T ad) {
            // Records the class of the object Google Mobile Ads receives, so "loaded
            // MolocoInterstitialAd" means the adapter's own ad object arrived rather than the
            // SDK's InterstitialAd; returning null gives the adapter no event callback.
            heard.add("loaded " + ad.getClass().getSimpleName());
            return null;
        }

        @Override
        public void onFailure(AdError error) {
            heard.add("load failed " + error.getCode() + " " + error.getMessage());
        }
    }

    @After
    public void restoreAgeRestriction() {
        Moloco.isAgeRestrictedUser = ageRestricted;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gmaInitializeReportsTheMolocoInitFailure() throws Exception {
        Bundle parameters = new Bundle();
        parameters.putString(MolocoMediationAdapter.KEY_APP_KEY, "moloco-app-key");

        new MolocoMediationAdapter().initialize(app, initCallback, List.of(new MediationConfiguration(parameters)));
        // Polls instead of idling once: each round runs the main looper's queued tasks, then
        // sleeps 10 ms, stopping at the first recorded callback or after 200 rounds, about two
        // seconds.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }

        // The SDK's NO_CONNECTION status reaches Google Mobile Ads inside the adapter's failure
        // text, as the single recorded entry.
        assertEquals(List.of("init failed: Moloco SDK failed to initialize: NO_CONNECTION."), heard);
    }

    @Test
    public void successfulInitSetsTheAgeRestrictionBeforeReportingSuccess() {
        Moloco.isAgeRestrictedUser = true;
        // The adapter gets a SUCCESS status directly, without running the SDK's init.
        InitializationAdapter adapter = new InitializationAdapter(new MolocoMediationAdapter(), initCallback);

        adapter.onMolocoInitializationStatus(new MolocoInitStatus(Initialization.SUCCESS, "Initialized"));

        // The test set the flag to true, yet it reads false when success is reported, so handling
        // the status wrote it before onInitializationSucceeded ran.
        assertEquals(List.of("init succeeded, age restricted false"), heard);
    }

    @Test
    public void bidTokenOrItsErrorReachesTheSignalCallbacks() {
        // Its failure, code 1002, is recorded before the BidTokenAdapter calls below, as the first
        // entry shows.
        new MolocoMediationAdapter().collectSignals(new RtbSignalData(app), signals);
        idle();
        BidTokenAdapter adapter = new BidTokenAdapter(signals);
        adapter.onBidTokenResult("bid-token-1", null);
        // A token together with an error goes to onFailure with code 1001, and the token is
        // dropped.
        adapter.onBidTokenResult("bid-token-2", MolocoAdError.ErrorType.AD_BID_PARSE_ERROR);

        assertEquals(List.of("no token 1002 Failed to collect the bid token", "token bid-token-1",
                "no token 1001 Failed to parse the bid response"), heard);
    }

    @Test
    public void adsOfAnSdkThatIsNotStartedFailToLoad() {
        // No idle is needed here: all three failures, code 2001, are recorded by the time the
        // loadAd calls return.
        new MolocoInterstitialAd("moloco-interstitial", "{}", new LoadCallback<>()).loadAd();
        new MolocoNativeAd("moloco-native", "{}", new LoadCallback<>()).loadAd();
        new MolocoRewardedAd("moloco-rewarded", "{}", new LoadCallback<>()).loadAd();

        assertEquals(3, heard.size());
        for (String told : heard) {
            assertEquals("load failed 2001 The Moloco SDK was not initialized", told);
        }
    }

    @Test
    public void createdAdLoadsFromItsBidResponseAndAMissingAdFailsWith103() {
        MolocoInterstitialAd interstitial = new MolocoInterstitialAd("moloco-interstitial", "{\"seatbid\":[]}", new LoadCallback<>());
        InterstitialAd made = new InterstitialAd("moloco-interstitial");
        MolocoNativeAd nativeAd = new MolocoNativeAd("moloco-native", "{}", new LoadCallback<>());
        MolocoRewardedAd rewarded = new MolocoRewardedAd("moloco-rewarded", "{}", new LoadCallback<>());

        // CallbackRouter's second argument is paired here with the interstitial (0), native (1)
        // and rewarded (2) ads.
        new CallbackRouter(interstitial, 0).invoke(made, null);
        // A null ad with no error is reported as code 103.
        new CallbackRouter(interstitial, 0).invoke(null, null);
        // A native ad that came back loads even with an error; for the others the error wins.
        new CallbackRouter(nativeAd, 1).invoke(new NativeAd("moloco-native"), MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID);
        new CallbackRouter(nativeAd, 1).invoke(null, null);
        // Given both an ad and INVALID_AD_UNIT_ID, the rewarded ad fails with 2002, unlike the
        // native case above.
        new CallbackRouter(rewarded, 2).invoke(new RewardedInterstitialAd("moloco-rewarded"), MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID);
        new CallbackRouter(rewarded, 2).invoke(null, null);

        assertSame(made, interstitial.e);
        // The entries follow the six invoke calls in order, one callback per call.
        assertEquals(List.of(
                "loaded MolocoInterstitialAd",
                "load failed 103 Moloco ad object returned was null.",
                "loaded MolocoNativeAd",
                "load failed 103 Moloco ad object returned was null.",
                "load failed 2002 Invalid ad unit id",
                "load failed 103 Moloco ad object returned was null."), heard);
        assertNull(rewarded.e);
    }
}
