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
    /** CyreLio user property holding the player's object id, set once. */
    public static final String ID = "object_id";
    /**
     * Preferences of the consent (CMP) flow, reported as the cmp_pop_show and cmp_pop_status
     * analytics events: whether consent was ever asked for (an int mark), which flow asked
     * ("first_flow" or "next_flow", the events' source), how the form ended (show_success,
     * show_fail, not_request, update_fail, time_out) and the consent status it left.
     */
    public static final String CMP_FLOW_MARK = "cmp_flow_mark";
    public static final String CMP_FLOW = "cmp_pop_source";
    public static final String CMP_RESULT = "cmp_pop_show";
    public static final String CMP_STATUS = "cmp_pop_status";
    /** Analytics event of every paid ad, with its revenue. */
    public static final String PAID_AD_IMPRESSION = "paid_ad_impression";
    /** Name of the analytics event whose rules report ad revenue. */
    public static final String AD_REVENUE_EVENT = "ad_revenue";
    /** Preference summing ad revenue below 0.01 until it is reported. */
    public static final String ACCUMULATED_REVENUE_KEY = "accumulated_ad_revenue";
    /** Analytics event of summed ad revenue, logged each time the sum reaches 0.01. */
    public static final String ACCUMULATED_REVENUE_EVENT = "Total_Ads_Revenue_001";
    /** Suffixes of the remote config keys holding an ad placement and an analytics rule. */
    public static final String AD_OBJECT_SUFFIX = "_ad_object";
    public static final String ANALYTICS_CONFIG_SUFFIX = "_analytics_config";
    /** Remote config keys that are neither dispatched nor sent to the game. */
    public static final String SKIPPED_KEY = "remote_skip";
    public static final String IGNORED_KEY = "remote_ignore";
    /** Remote config values for the StarFavor splash and for AppLuck. */
    public static final String STAR_FAVOR_SPLASH_KEY = "star_favor_splash";
    public static final String APP_LUCK_KEY = "app_luck";
    /** Remote config values holding the MAX ad unit ids and the second pay channel's settings. */
    public static final String MAX_MGR_KEY = "max_unit_config";
    public static final String MORE_PAY_KEY = "more_pay_config";
    /** Remote config value of the startup mode: 3 shows the remote dialog after a full update. */
    public static final String STARTUP_MODE_KEY = "startup_mode";
    /**
     * Unity methods of the game object UnityTarget names: the products and prices of the pay
     * table (a DDOPayList as JSON), the result of a purchase (a DDOPayData as JSON), the result of
     * re-checking an earlier purchase (a DDOPayData as JSON), a resolved Singular deep link (a
     * DDODeepLinkData as JSON), the device's Singular attribution (JSON) and the remote config's
     * keys and values (a DDOList).
     */
    public static final String paymentListMethod = "OnPaymentDataList";
    public static final String paymentReturnMethod = "OnPaymentReturnData";
    public static final String recheckMethod = "OnRecheckReturnData";
    public static final String singularLinkMethod = "OnSingularLink";
    public static final String singularAttributionMethod = "OnSingularAttribution";
    public static final String firebaseListMethod = "OnFirebaseList";
    /** Parameters of the purchase events: the product bought, and the game's order for it. */
    public static final String KEY_PURCHASE_PRODUCT = "product";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_SERVICE_ORDER = "service_order";
    /**
     * Keys of the game's event payloads (JSON): the tracker a track event goes to (an int, 1
     * Firebase, 2 and 3 ShuShu and CyreLio, 5 TalkingData and BytePlus, 6 BytePlus, 7 all of
     * Firebase, ShuShu and CyreLio), the timer action of a timed event, and the flag that sends a
     * counted event to ShuShu as well.
     */
    public static final String TRACK_TYPE = "track_type";
    public static final String TIMER_NAME = "timer_name";
    public static final String SHUSHU_SERVICE = "shushu_service";
    /** Analytics event of a purchase; its payload says whether it succeeded. */
    public static final String PURCHASE_EVENT = "purchase";
    /** Revenue tracker metric counting successful purchases. */
    public static final String PURCHASE_METRIC = "purchase";
    /**
     * The game's names for the two social pages of the app config; each names the page the game
     * asks to open or to know.
     */
    public static final String SOCIAL_PAGE_PRIMARY = "social_page_primary";
    public static final String SOCIAL_PAGE_SECONDARY = "social_page_secondary";
}
