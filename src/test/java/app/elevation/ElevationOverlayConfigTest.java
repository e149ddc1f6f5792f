/*
 * Builds a real Activity under Robolectric at xhdpi and checks the values ElevationOverlayConfig
 * reads from its theme and display metrics.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ElevationOverlayConfigTest {

    /** The app's theme sets none of the overlay attributes (R.attr), so the overlay is off. */
    @Test
    public void themeWithoutTheOverlayAttributesTurnsTheOverlayOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ElevationOverlayConfig config = new ElevationOverlayConfig(activity);

        assertFalse(config.elevationEnabled);
        // With the attributes unset, both colours stay 0.
        assertEquals(0, config.elevationColor);
        assertEquals(0, config.surfaceColor);
        // xhdpi is a density of 2.0.
        assertEquals(2f, config.density, 0f);
    }
}
