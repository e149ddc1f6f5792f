/*
 * Checks the static helpers in DeviceSettings and StringUtil against a Robolectric app started
 * before each test. Stored values go into the app's preferences file and come back out, and reads
 * fall back to defaults once the ServiceLocator has no context. Package values come from the
 * manifest, and two small parsers read a CPU range file and a number from a line. Key suffixes map
 * to type codes.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.ServiceLocator;
import core.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context app;

    @Before
    public void setUp() {
        // The context is kept so the preferences file can be read directly through the platform
        // API, bypassing DeviceSettings.
        app = TestApp.start();
    }

    @Test
    public void storedValuesRoundTripInTheConfiguredPreferencesFile() {
        DeviceSettings.setStoredInt(5, "count");
        DeviceSettings.setStoredLong(7L, "time");
        DeviceSettings.setStoredString("name", "value");

        // Reading through getSharedPreferences with TestApp.PREFERENCES proves the int landed in
        // that named file, not just in some cache.
        assertEquals(5, app.getSharedPreferences(TestApp.PREFERENCES, Context.MODE_PRIVATE).getInt("count", 0));
        assertEquals(Long.valueOf(7L), DeviceSettings.getStoredLong("time"));
        assertEquals("value", DeviceSettings.getStoredString("name"));
        // Missing keys read as 0L and as the empty string, never null.
        assertEquals(Long.valueOf(0L), DeviceSettings.getStoredLong("absent"));
        assertEquals("", DeviceSettings.getStoredString("absent"));
    }

    @Test
    public void withoutContextThereAreNoPreferencesAndReadsGiveDefaults() {
        // Clearing the shared context makes every helper below run without one.
        ServiceLocator.getInstance().context = null;
        assertNull(DeviceSettings.getPreferences());
        assertEquals(Long.valueOf(0L), DeviceSettings.getStoredLong("time"));
        // There is nothing to assert for a write without a context; the test passes as long as the
        // call returns without throwing.
        DeviceSettings.setStoredInt(1, "ignored");
    }

    @Test
    public void packageValuesComeFromTheManifest() {
        assertEquals("1.0", DeviceSettings.getVersionName());
        // versionCode is a field read directly, with no getter.
        assertEquals(1, DeviceSettings.versionCode);
        assertEquals(50, DeviceSettings.getNativeBannerHeight());
    }

    @Test
    public void cpuRangeFileGivesTheCoreCount() throws Exception {
        // "0-7" names cores 0 through 7, so the count is the upper bound plus one, 8; a single
        // index with no dash and a file that does not exist both give -1.
        assertEquals(8, DeviceSettings.readCpuIndex(write("0-7\n")));
        assertEquals(-1, DeviceSettings.readCpuIndex(write("0\n")));
        assertEquals(-1, DeviceSettings.readCpuIndex(new File(folder.getRoot(), "absent").getPath()));
    }

    @Test
    public void numberIsReadFromTheCurrentLineOnly() {
        byte[] line = "cpu MHz\t: 1804.000\n".getBytes(StandardCharsets.UTF_8);
        // From offset 6, the 'z' of "MHz", the parser passes the tab, colon and space, reads 1804
        // and stops at the dot, so the fraction is dropped.
        assertEquals(1804, DeviceSettings.parseNumberFrom(6, line));
        // From 0 a newline comes before any digit, so the result is -1 even though 5 follows on
        // the next line.
        assertEquals(-1, DeviceSettings.parseNumberFrom(0, "cpu\nMHz 5".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void keySuffixesNameTheirTypes() {
        // "_int" maps to 1, "_json" to 5, and a key with no known suffix to 6.
        assertEquals(1, StringUtil.getSuffixType("score_int"));
        assertEquals(5, StringUtil.getSuffixType("data_json"));
        assertEquals(6, StringUtil.getSuffixType("plain"));
        // Only the literal text "NullOrEmpty" counts, not a key that is merely empty.
        assertTrue(StringUtil.isNullOrEmptyLiteral("NullOrEmpty"));
        assertFalse(StringUtil.isNullOrEmptyLiteral("key"));
    }

    /**
     * Returns a path, the form readCpuIndex takes, to a new file in the per-test temporary folder.
     */
    private String write(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
