package config;

/**
 * Names of the keys the app uses in bundles, preferences, config objects and ad conditions.
 */
public final class BundleKeys {
    /** Event parameter for the ad placement id. */
    public static final String PLACE_ID = "place_id";
    /** Event parameter for the ad network that served the ad. */
    public static final String SOURCE = "ad_source";
    /** Ad condition values, also written as placeholders in condition expressions. */
    public static final String GAME_COUNT = "GameCount";
    public static final String ROUND_COUNT = "RoundCount";
    public static final String STAGE = "Stage";
    /** Remote config value holding the ad networks' per-format settings. */
    public static final String REMOTE_CONFIG = "ad_mediated_platform";
    /** Preference holding the time of the app's first launch, in ms. */
    public static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";
    /** Keys of an ad format's section in the ad config. */
    public static final String UNIT_LIST_KEY = "UnitList";
    public static final String AUTO_INIT_KEY = "AutoInit";
    public static final String LOADING_TIMING_KEY = "LoadingTiming";
    /** Keys of the bundle an ad message carries. */
    public static final String MAP_KEY = "MapKey";
    public static final String ACTION_KEY = "Action";
    /** Unity methods the ad listener sends a DDOAdInfo to, as JSON: status changes and rewards. */
    public static final String adStatusMethod = "OnAdStatusListen";
    public static final String videoRewardMethod = "OnVideoAdReward";
    /** Remote config value holding the AdMob ad unit ids, as JSON. */
    public static final String ADMOB_MGR_KEY = "admob_unit_config";
    /** Revenue tracker metrics for rewarded and interstitial ad revenue. */
    public static final String REWARDED_REVENUE = "rewarded_revenue";
    public static final String INTERSTITIAL_REVENUE = "interstitial_revenue";
    /** Analytics events for opening the app's store listing, and for failing to. */
    public static final String evt_played_store = "played_store";
    public static final String evt_played_store_failed = "played_store_failed";
    /** Preferences of the in-app update: a flexible update was declined; update flows started. */
    public static final String KEY_UPDATE_DECLINED = "update_declined";
    public static final String KEY_UPDATE_RETRY_COUNT = "update_retry_count";
    /** Parameters of the purchase events: the product bought, and the game's order for it. */
    public static final String KEY_PURCHASE_PRODUCT = "product";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_SERVICE_ORDER = "service_order";
}
