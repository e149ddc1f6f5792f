/*
 * Exercises the ad adapter and its interstitial, rewarded and banner ads under Robolectric. Each
 * test loads an ad and idles the main looper so posted callbacks run. Where the test shows the ad,
 * it then does so through a show callback. Every listener callback appends its name to the shared
 * events list, which is compared with the expected order. Revenue listeners read the innermost
 * double of the paid value and expect 1000.0.
 */
package app.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adapters.gam.RewardedAdapter;

import ads.dispatch.Ad;
import ads.dispatch.AdLoadListener;
import ads.dispatch.AdValueInfo;
import ads.dispatch.ShowCallbackImpl;

import dispatch.AdLoadDispatcher;

import errors.AdError2;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listeners.AdShowHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import presentation.ShowDelegate;
import presentation.ShowListener;

import versioning.VersionRange;

@RunWith(RobolectricTestRunner.class)
public class GamAdsTest {

    /**
     * Both the load listener and the show delegate append here, so one list records the order of
     * load and show callbacks in a test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A built and resumed activity, since load and show both take an Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The unit id decides the outcome in these tests: an empty id makes the load fail, as
     * failedLoadAndShowWithoutAdAreReported expects.
     */
    private static Waterfall.Configuration.AdUnit unit(String id) {
        return new Waterfall.Configuration.AdUnit(id, "agent", Map.of("level", "3"));
    }

    /**
     * A failed load records its error code, which the failing test expects to be 1.
     */
    private final AdLoadListener loadListener = new AdLoadListener() {
        @Override
        public void onAdLoaded(Ad ad, AdValueInfo info) {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(Ad ad, AdError2 error) {
            events.add("load failed " + error.code);
        }
    };

    /**
     * Each show stage is recorded by name, and a show failure records its message so the test can
     * match it exactly.
     */
    private final ShowDelegate show = new ShowDelegate() {
        @Override
        public void processShown() {
            events.add("shown");
        }

        @Override
        public void processShowFail(AdError2 error) {
            events.add("show failed: " + error.message);
        }

        @Override
        public void processImpression() {
            events.add("impression");
        }

        @Override
        public void processClicked() {
            events.add("clicked");
        }

        @Override
        public void processRewarded() {
            events.add("rewarded");
        }

        @Override
        public void processClosed() {
            events.add("closed");
        }
    };

    /**
     * Runs every task queued on the main looper, so callbacks posted there have fired before the
     * next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adapterMakesTheAdOfEachFormat() {
        // Expected mapping: 300x250 banner to BannerAd, InterstitialVideo to InterstitialAdImpl,
        // Rewarded to RewardedAdImpl and Native to null. The adapter reports itself not configured
        // in the bare test application.
        GamAdapter adapter = new GamAdapter(1, new VersionRange(0, 0, 0));

        assertTrue(adapter.createAd(null, null, AdsFormat.Banner_300x250, unit("b"), null) instanceof BannerAd);
        assertTrue(adapter.createAd(null, null, AdsFormat.InterstitialVideo, unit("i"), null) instanceof InterstitialAdImpl);
        assertTrue(adapter.createAd(null, null, AdsFormat.Rewarded, unit("r"), null) instanceof RewardedAdImpl);
        assertNull(adapter.createAd(null, null, AdsFormat.Native, unit("n"), null));
        assertTrue(!adapter.isConfigured(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsRevenue() {
        InterstitialAdImpl ad = new InterstitialAdImpl(null, null, AdsFormat.Interstitial, unit("/1/int"), null);
        List<Double> revenue = new ArrayList<>();
        // The price arrives as nested wrappers; the listener unwraps twice to reach the double.
        ad.revenueListener = (paid, price) -> revenue.add(price.getValue().getValue());

        ad.load(activity, new AdLoadDispatcher(loadListener));
        idle();
        ad.show(activity, new ShowCallbackImpl(new AdShowHandler(show)));
        idle();

        // A successful load and show give this exact order, and the revenue listener fires once.
        assertEquals(List.of("loaded", "shown", "impression", "closed"), events);
        assertEquals(List.of(1000.0), revenue);
    }

    @Test
    public void failedLoadAndShowWithoutAdAreReported() {
        // The empty id makes the load fail with code 1. show then finds no loaded ad and reports
        // its failure before returning, so no idle is needed after it.
        InterstitialAdImpl ad = new InterstitialAdImpl(null, null, AdsFormat.Interstitial, unit(""), null);

        ad.load(activity, new AdLoadDispatcher(loadListener));
        idle();
        ad.show(activity, new ShowCallbackImpl(new AdShowHandler(show)));

        assertEquals(List.of("load failed 1", "show failed: Internal GAM interstitial object is null or not loaded"), events);
    }

    @Test
    public void rewardReachesTheShowListener() {
        RewardedAdImpl ad = new RewardedAdImpl(null, null, AdsFormat.Rewarded, unit("/1/rew"), null);
        // Loads the rewarded ad and the RewardedAdapter on the same listener; each is expected to
        // add one loaded and one rewarded event.
        RewardedAdapter adapter = new RewardedAdapter(null, null, AdsFormat.Rewarded, unit("/1/rew2"), null);

        ad.load(activity, new AdLoadDispatcher(loadListener));
        adapter.load(activity, new AdLoadDispatcher(loadListener));
        idle();
        ad.show(activity, new ShowCallbackImpl(new AdShowHandler(show)));
        idle();
        // This path uses dispatch.ShowCallbackImpl with a ShowListener, while the ad above uses
        // the ads.dispatch callback with AdShowHandler; both wrap the same delegate.
        adapter.show(activity, new dispatch.ShowCallbackImpl(new ShowListener(show)));
        idle();

        assertEquals(2, events.stream().filter("rewarded"::equals).count());
        assertEquals(2, events.stream().filter("loaded"::equals).count());
    }

    @Test
    public void bannerLoadsIntoItsView() {
        // Created through the adapter, so the cast also checks that the plain Banner format maps
        // to BannerAd.
        BannerAd banner = (BannerAd) new GamAdapter(1, new VersionRange(0, 0, 0))
                .createAd(null, null, AdsFormat.Banner, unit("/1/banner"), null);
        List<Double> revenue = new ArrayList<>();
        banner.revenueListener = (paid, price) -> revenue.add(price.getValue().getValue());

        // A banner takes the load listener directly rather than an AdLoadDispatcher, and its
        // revenue fires on load without a show.
        banner.load(activity, loadListener);
        idle();

        assertEquals(List.of("loaded"), events);
        assertEquals(List.of(1000.0), revenue);
        banner.destroy();
    }
}
