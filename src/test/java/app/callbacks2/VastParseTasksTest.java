/*
 * Parses VAST XML strings with Kl.parse and checks the fields of the returned ad. The inline test
 * covers the version and id attributes and the trimmed title. It also covers impression and error
 * lists, time strings turned into milliseconds, media file attributes, tracking URLs grouped by
 * event, click lists and one companion. The wrapper test shows which entry counts when parts
 * repeat: the first Ad, the first Linear's duration and the HTML resource before the static one.
 * An InLine that follows the Wrapper in the same Ad is not read. The truncated test expects a
 * fixed message, and its timeout turns a parse that never ends into a failure.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.inmobi.media.Kl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InMobi's VAST parser walks each element's children through the Xml*ParseTask steps. */
@RunWith(RobolectricTestRunner.class)
public class VastParseTasksTest {

    @Test
    public void inlineAdIsParsedThroughTheTasks() {
        Kl ad = Kl.parse("<VAST version=\"3.0\"><Ad id=\"a1\"><InLine>"
                + "<AdSystem>Sys</AdSystem><AdTitle> Title </AdTitle>"
                + "<Impression>http://i/1</Impression><Error>http://e/1</Error>"
                + "<VASTAdTagURI>http://ignored</VASTAdTagURI>"
                + "<Creatives><Creative><Linear skipoffset=\"00:00:05\">"
                + "<Duration>00:01:02.500</Duration>"
                + "<MediaFiles><MediaFile type=\"video/mp4\" width=\"640\" height=\"360\" bitrate=\"800\">"
                + "http://m/1.mp4</MediaFile></MediaFiles>"
                + "<TrackingEvents><Tracking event=\"start\">http://t/s</Tracking>"
                + "<Tracking event=\"complete\">http://t/c</Tracking></TrackingEvents>"
                + "<VideoClicks><ClickThrough>http://click</ClickThrough>"
                + "<ClickTracking>http://ct</ClickTracking><CustomClick>http://cc</CustomClick></VideoClicks>"
                + "</Linear></Creative>"
                + "<Creative><CompanionAds><Companion width=\"300\" height=\"250\">"
                + "<StaticResource>http://img</StaticResource>"
                + "<CompanionClickThrough>http://cclick</CompanionClickThrough>"
                + "<CompanionClickTracking>http://cct</CompanionClickTracking>"
                + "</Companion></CompanionAds></Creative>"
                + "</Creatives></InLine></Ad></VAST>");

        assertEquals("3.0", ad.version);
        assertEquals("a1", ad.adId);
        // The title " Title " comes back with its surrounding spaces trimmed.
        assertEquals("Title", ad.adTitle);
        assertEquals(List.of("http://i/1"), ad.impressions);
        assertEquals(List.of("http://e/1"), ad.errors);
        assertFalse(ad.wrapper);
        assertNull(ad.adTagUri);
        assertEquals(62_500, ad.durationMs);
        assertEquals(5_000, ad.skipOffsetMs);
        assertEquals("http://m/1.mp4", ad.mediaFiles.get(0).url);
        assertEquals(800, ad.mediaFiles.get(0).bitrate);
        // Tracking elements are grouped by their event attribute, so "complete" maps to a list
        // holding only its own URL.
        assertEquals(List.of("http://t/c"), ad.trackings.get("complete"));
        assertEquals("http://click", ad.clickThrough);
        assertEquals(List.of("http://ct"), ad.clickTrackings);
        assertEquals(List.of("http://cc"), ad.customClicks);
        assertEquals("http://img", ad.companion.resource);
        assertEquals("http://cclick", ad.companion.clickThrough);
        assertEquals(List.of("http://cct"), ad.companion.clickTrackings);
    }

    @Test
    public void wrapperKeepsItsTagAndOnlyTheFirstAdLinearAndResourceCount() {
        Kl ad = Kl.parse("<VAST version=\"2.0\">"
                + "<Ad id=\"w\"><Wrapper><VASTAdTagURI>http://next</VASTAdTagURI>"
                + "<Creatives><Creative><Linear><Duration>00:00:10</Duration></Linear></Creative>"
                + "<Creative><Linear><Duration>00:00:20</Duration></Linear>"
                + "<CompanionAds><Companion><HTMLResource>&lt;b&gt;</HTMLResource>"
                + "<StaticResource>http://second</StaticResource></Companion></CompanionAds></Creative>"
                + "</Creatives></Wrapper><InLine><AdTitle>inner</AdTitle></InLine></Ad>"
                + "<Ad id=\"other\"><InLine><AdTitle>other</AdTitle></InLine></Ad></VAST>");

        assertTrue(ad.wrapper);
        assertEquals("http://next", ad.adTagUri);
        assertEquals("w", ad.adId);
        // adTitle stays null and adId stays "w". Neither the InLine after the Wrapper nor the
        // second Ad is read.
        assertNull(ad.adTitle);
        assertEquals(10_000, ad.durationMs);
        assertEquals("<b>", ad.companion.resource);
    }

    @Test(timeout = 10_000)
    public void truncatedDocumentFailsAsMalformed() {
        // The input ends inside open elements; the parser must report this as an
        // IllegalArgumentException with this exact message.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> Kl.parse("<VAST><Ad>"));
        assertEquals("Malformed VAST", error.getMessage());
    }
}
