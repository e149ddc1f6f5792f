/*
 * Runs ActionLambda with modes 5, 6 and 11 and casts each Object result to the expected type. Mode
 * 5 measures text width with a paint. Mode 6 builds a preferences file path from a context and a
 * spec. Mode 11 performs an ad dialog's link action.
 */
package app.compose.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.TextPaint;

import adui.AdAction;
import adui.AdActionType;

import dialog.AdDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferencesSpec;

/** ActionLambda's kinds that the text layout, DataStore and an ad's share dialog run. */
@RunWith(RobolectricTestRunner.class)
public class ActionLambdaTest {

    @Test
    public void textWidthIsTheWidestOfTheLongestSegmentsBetweenLineBreaks() {
        TextPaint paint = new TextPaint();
        // Ten short segments come first: the longest one, last, must still take a place.
        String text = "ab ab ab ab ab ab ab ab ab ab widest";

        float width = (Float) new ActionLambda(5, text, paint).invoke();

        // Ten "ab " segments take 30 characters, so "widest" starts at offset 30. The result must
        // equal that last segment's measured width exactly (delta 0). An empty string gives 0.
        assertEquals(Layout.getDesiredWidth(text, 30, text.length(), paint), width, 0f);
        assertEquals(0f, (Float) new ActionLambda(5, "", paint).invoke(), 0f);
    }

    @Test
    public void preferencesStoreLivesUnderDatastoreInTheFilesDir() {
        Application app = RuntimeEnvironment.getApplication();

        // The spec name "ad_settings" becomes datastore/ad_settings.preferences_pb under the app's
        // files directory.
        File file = (File) new ActionLambda(6, app, new PreferencesSpec("ad_settings")).invoke();

        assertEquals(new File(app.getFilesDir(), "datastore/ad_settings.preferences_pb"), file);
    }

    @Test
    public void shareDialogOpensOrCopiesTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        AdDialog dialog = new AdDialog(app);

        // OPEN_LINK starts a view intent. COPY_LINK only writes the clipboard, which the second,
        // null getNextStartedActivity confirms.
        new ActionLambda(11, dialog, new AdAction(AdActionType.OPEN_LINK, "https://ads.example/a")).invoke();
        new ActionLambda(11, dialog, new AdAction(AdActionType.COPY_LINK, "https://ads.example/b")).invoke();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://ads.example/a"), opened.getData());
        assertNull(shadowOf(app).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://ads.example/b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
