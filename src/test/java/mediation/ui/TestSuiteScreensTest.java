/*
 * Drives the mediation test suite's list rows inside a Robolectric activity whose content is a
 * single LinearLayout. setUp starts TestApp, builds the activity and records how long the shared
 * static h1_2.suiteEvents list is; tearDown trims the list back to that length. row() inflates and
 * binds an ad source holder the way the suite's list would. The tests click its action button, run
 * the main looper with idle() and read back the title and button text, the config's result and the
 * events logged since setUp. item() builds a single-format row for the caption and sorting checks.
 * The network holders are only checked for finding their views.
 */
package mediation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapter;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import core.TestApp;
import io.bidmachine.h1_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import loading.BannerSourceLoader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediation test suite's rows in an activity: the ad source row's load, cancel and show
 * button, the rows' captions and order, and the holders' layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class TestSuiteScreensTest {

    /**
     * ADMOB names an adapter class the app has; MISSING names one it lacks, which turns the row
     * into "Missing components".
     */
    private static final String ADMOB = "com.google.ads.mediation.admob.AdMobAdapter";
    private static final String MISSING = "com.example.MissingAdapter";

    private Activity activity;
    private LinearLayout list;
    /**
     * suiteEvents is static and outlives each test, so this start size lets events() see only this
     * test's events and lets tearDown remove them.
     */
    private int eventsBefore;

    @Before
    public void setUp() {
        TestApp.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LinearLayout(activity);
        activity.setContentView(list);
        eventsBefore = h1_2.suiteEvents.size();
    }

    @After
    public void tearDown() {
        // Removes from the end until the list is back to its size before the test.
        while (h1_2.suiteEvents.size() > eventsBefore) {
            h1_2.suiteEvents.remove(h1_2.suiteEvents.size() - 1);
        }
    }

    @Test
    public void cancelDropsTheLoadAndAStandInLoadEndsAsNoFill() {
        AdSourceViewHolder row = row(AdFormat.INTERSTITIAL, ADMOB);
        assertEquals("Not tested / Load ad", texts(row));

        // The first click starts a load and turns the button into Cancel; the second click cancels
        // before idle() lets the load finish, so the row returns to its untested state and nothing
        // is logged.
        row.actionButton.performClick();
        assertEquals("Loading test ad… / Cancel", texts(row));
        row.actionButton.performClick();
        idle();
        assertEquals("Not tested / Load ad", texts(row));
        assertEquals(TestResult.UNTESTED, row.config.q());
        assertEquals(List.of(), events());

        // A third click loads again, and idle() runs that load to the end.
        row.actionButton.performClick();
        idle();
        // The stand-in's ad comes from no network adapter, so the test counts it as no fill.
        assertEquals(TestResult.FAILURE_NO_FILL, row.config.q());
        assertEquals("Failed to load: no fill / Try again", texts(row));
        assertEquals(List.of("request"), events());
    }

    @Test
    public void loadedInterstitialIsShownOnceAndTheButtonGoesBackToLoad() {
        AdSourceViewHolder row = row(AdFormat.INTERSTITIAL, ADMOB);
        row.actionButton.performClick();
        idle();
        // Calls the row's own callback with its own loader to make the load succeed.
        row.onAdLoaded(row.adLoader); // as when the network's own adapter fills it
        assertEquals("Show ad", row.actionButton.getText().toString());

        row.actionButton.performClick();
        assertEquals(List.of("request", "request", "show"), events());
        assertEquals("Load ad", row.actionButton.getText().toString());
        // After showing, the button is back to Load ad, and a click starts a new load, so it shows
        // Cancel again.
        row.actionButton.performClick();
        assertEquals("Cancel", row.actionButton.getText().toString());
    }

    @Test
    public void loadedBannerShowsInTheRowAndANativeAdListsItsAssets() {
        AdSourceViewHolder banner = row(AdFormat.BANNER, ADMOB);
        banner.actionButton.performClick();
        idle();
        banner.onAdLoaded(banner.adLoader);
        // The banner loader's AdView becomes the first child of adViewFrame, and the action button
        // is hidden once the ad is shown.
        assertSame(((BannerSourceLoader) banner.adLoader).adView, banner.adViewFrame.getChildAt(0));
        assertEquals(View.VISIBLE, banner.adViewFrame.getVisibility());
        assertEquals(View.GONE, banner.actionButton.getVisibility());

        AdSourceViewHolder nativeRow = row(AdFormat.NATIVE, ADMOB);
        nativeRow.actionButton.performClick();
        idle();
        nativeRow.onAdLoaded(nativeRow.adLoader);
        // The stand-in's native ad has a headline only.
        TextView summary = nativeRow.nativeAssets.findViewById(R.id.gmts_detail_text);
        // Each asset line ends with a newline, so the summary also ends with one.
        assertEquals("Headline: Test ad\nContains video: false\n", summary.getText().toString());
        assertEquals(View.VISIBLE, nativeRow.nativeAssets.getVisibility());
        assertEquals(View.GONE, nativeRow.actionButton.getVisibility());
    }

    @Test
    public void rowWithAMissingAdapterCannotBeTested() {
        AdSourceViewHolder row = row(AdFormat.REWARDED, MISSING);
        assertEquals("Missing components", row.titleText.getText().toString());
        assertEquals("The adapter " + MISSING + " is not in the app.", row.detailText.getText().toString());
        // A row whose adapter class is absent cannot be loaded, so its button is disabled.
        assertFalse(row.actionButton.isEnabled());
    }

    @Test
    public void captionsNameWhatFailsAndTitlesSortTextFirstThenByNumber() {
        // Each caption is written as a() and b() joined by a space: missing adapter, untested and
        // failed configs each give one caption, and a successful one gives none.
        assertEquals(List.of("ADAPTER ERROR"), captions(item("m", MISSING, TestResult.UNTESTED)));
        assertEquals(List.of("AD_LOAD WARNING"), captions(item("u", ADMOB, TestResult.UNTESTED)));
        assertEquals(List.of("AD_LOAD ERROR"), captions(item("f", ADMOB, TestResult.FAILURE_NETWORK_ERROR)));
        assertEquals(List.of(), captions(item("w", ADMOB, TestResult.SUCCESS)));

        // The chip's views are set by hand instead of being inflated, and the chip is added to the
        // list before bindCaption draws into them.
        CaptionView chip = new CaptionView(activity);
        chip.caption = (Caption) item("m", MISSING, TestResult.UNTESTED).getCaptions().get(0);
        chip.background = new View(activity);
        chip.iconView = new ImageView(activity);
        chip.versionText = new TextView(activity);
        list.addView(chip);
        chip.bindCaption();
        assertEquals("Adapter", chip.versionText.getText().toString());

        List<ConfigurationRow> rows = new ArrayList<>();
        for (String title : new String[] {"20", "b", "3", "a"}) {
            rows.add(item(title, ADMOB, TestResult.UNTESTED));
        }
        // Natural order puts text titles first, then numeric ones by value, so 3 precedes 20 even
        // though "20" sorts before "3" as text.
        Collections.sort(rows);
        List<String> titles = new ArrayList<>();
        rows.forEach(row -> titles.add(row.getTitle()));
        assertEquals(List.of("a", "b", "3", "20"), titles);
    }

    @Test
    public void networkHoldersFindTheirViewsInTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false, so each root view is added to the list separately
        // below.
        NetworkCheckViewHolder check = new NetworkCheckViewHolder(inflater.inflate(R.layout.gmts_item_network_check, list, false));
        NetworkItemViewHolder item = new NetworkItemViewHolder(inflater.inflate(R.layout.gmts_item_network, list, false));
        list.addView(check.rootView);
        list.addView(item.rootView);
        // The holders look up their views in their constructors, so non-null fields show that each
        // id exists in its layout.
        assertTrue(check.titleText != null && check.detailText != null && check.checkBox != null
                && check.captionsContainer != null);
        assertTrue(item.titleText != null && item.detailText != null && item.checkImage != null);
    }

    /** The ad source row of one network, bound and shown as the suite's list would. */
    private AdSourceViewHolder row(AdFormat format, String adapterClass) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gmts_item_ad_source, list, false);
        list.addView(view);
        AdSourceViewHolder holder = new AdSourceViewHolder(view, activity);
        holder.config = new NetworkConfig(new NetworkAdapter(adapterClass, format),
                "ca-app-pub-3940256099942544/1033173712", "AdMob");
        // updateViews draws the title and button from the config, and loadListener is attached as
        // the suite's list would attach it.
        holder.updateViews();
        holder.actionButton.setOnClickListener(holder.loadListener);
        return holder;
    }

    private static ConfigurationRow item(String id, String adapterClass, TestResult result) {
        // Each item gets a banner config with ad unit "unit/" plus its id, and G is given the
        // result that the captions are checked against.
        NetworkConfig config = new NetworkConfig(new NetworkAdapter(adapterClass, AdFormat.BANNER), "unit/" + id, null);
        config.G(result);
        // Wraps the one config in an AdUnit whose id is also the row's title, as the sorting check
        // relies on.
        return new SingleFormatItem(new AdUnit(id, null, AdFormat.BANNER, List.of(config)), 0);
    }

    private static List<String> captions(ConfigurationRow row) {
        List<String> found = new ArrayList<>();
        for (Object caption : row.getCaptions()) {
            found.add(((Caption) caption).a() + " " + ((Caption) caption).b());
        }
        return found;
    }

    private static String texts(AdSourceViewHolder row) {
        // Joins title and button text with " / " so one assertion checks both.
        return row.titleText.getText() + " / " + row.actionButton.getText();
    }

    private List<String> events() {
        List<String> types = new ArrayList<>();
        for (Object event : h1_2.suiteEvents.subList(eventsBefore, h1_2.suiteEvents.size())) {
            // Only each event's type is compared, in logging order.
            types.add(((logging.Event) event).getEventType());
        }
        return types;
    }

    private static void idle() {
        // Runs everything posted to the Robolectric main looper, so work posted by a click has
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
