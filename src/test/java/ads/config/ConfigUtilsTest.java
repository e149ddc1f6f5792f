package ads.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad config's keys are masked strings that this copy carries empty, so only what parse does
 * with input that is not an ad config can be seen here.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {

    @Test
    public void inputThatIsNotAnAdConfigGivesNoConfig() {
        assertNull(ConfigUtils.parse("<html>502 Bad Gateway</html>"));
        assertNull(ConfigUtils.parse("[{\"title\":\"ad\"}]"));
        assertNull(ConfigUtils.parse("{\"error\":\"not found\"}"));
    }

    @Test
    public void aChanceOfZeroNeverWins() {
        for (int i = 0; i < 2000; i++) {
            assertFalse(ConfigUtils.rollTenth(0));
            assertFalse(ConfigUtils.rollPercent(0));
        }
    }
}
