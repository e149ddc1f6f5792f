/*
 * Tests AudioDeviceHelper.isAudioRouteAvailable against output devices set on Robolectric's shadow
 * AudioManager. Each test starts from an empty output list. Marking the package manager with the
 * watch feature switches the helper to a stricter rule, under which only some output types count
 * as a route.
 */
package audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AudioDeviceHelperTest {

    private Application context;
    private AudioManager audioManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Emptying the outputs first means each test sees only the devices it adds.
        shadowOf(audioManager).setOutputDevices(Collections.emptyList());
    }

    private void addOutput(int type) {
        shadowOf(audioManager).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(type).build(), false);
    }

    private boolean routeAvailable() {
        // The device list is read on each call, so devices added later are seen.
        return AudioDeviceHelper.isAudioRouteAvailable(context, audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    @Test
    public void watchNeedsAHeadphoneOrSpeakerOutput() {
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        addOutput(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        // On a watch, a built-in speaker alone gives no route, while adding an A2DP device does.
        boolean speakerOnly = routeAvailable();

        addOutput(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);

        assertFalse(speakerOnly);
        assertTrue(routeAvailable());
    }

    @Test
    public void newerDeviceTypesCountOnAWatchAndOtherDevicesNeedNone() {
        // This is read before the watch feature is set: a non-watch device with no outputs at all
        // still reports a route.
        boolean phoneWithoutOutputs = routeAvailable();
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // A call-audio headset is no playback route.
        addOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
        boolean scoOnly = routeAvailable();
        // BLE headsets are routes from API 31 on; this runs on 35.
        addOutput(AudioDeviceInfo.TYPE_BLE_HEADSET);

        assertTrue(phoneWithoutOutputs);
        assertFalse(scoOnly);
        assertTrue(routeAvailable());
    }
}
