/*
 * Wraps the remote config client and applies its values to the rest of the SDK. fetchConfig loads
 * cached values, fetches with the stored minimum interval and activates the result, then hands
 * completion to RemoteConfigFetchListener, which calls applyConfig. applyConfig merges active and
 * default keys and routes each key by name or suffix to the ad manager, analytics stats or event
 * dispatcher. It passes the remaining keys to AppActivity in a DDOList and, on a full apply,
 * starts the next startup step. The getters read one key, preferring active values over defaults.
 */
package app.firebase;

import com.applovin.impl.q9_2;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.adapter.DDOAdapterManager;
import com.norletor.activity.ActivityActionTask;
import com.norletor.activity.AdActivity2;
import com.norletor.model.DDOAnalyticsConfig;
import com.norletor.model.DDOFBCData;
import com.norletor.model.DDOList;
import com.norletor.util.debug.DDODebug;
import com.ditt.mods.R;
import com.lanvavan.AppActivity;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

import realtime.ListenerRegistry;

import remoteconfigimpl.ConfigFetchClient;
import remoteconfigimpl.ConfigSourceResolver;
import remoteconfigimpl.ConfigStore;
import remoteconfigimpl.ConfigValueEntry;
import remoteconfigimpl.ConfigValues;
import remoteconfigimpl.FetchMetadata;

import fetch.FetchContinuation;

import executors.DirectExecutor;

import continuation.SwitchContinuation;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.EventTrack;

import core.ServiceLocator;

import config.BundleKeys;

import remoteconfig.ActivateOnFetch;
import remoteconfig.RemoteConfig;

import app.support.DeviceSettings;
import app.support.StringUtil;

import tracker.ThirdPartyTracker;

import analytics.AnalyticsStats;

public abstract class FirebaseRemoteConfigBase extends ThirdPartyTracker {

    /**
     * Static state checked by applyConfig: while it is null, applyConfig does nothing at all.
     */
    public static q9_2 IAdFirebaseRemoteConfigState;

    /**
     * While null, fetchConfig does nothing, getString returns an empty string, and getLong and
     * getDouble fall back to built-in values or 0.
     */
    public RemoteConfig remoteConfig = null;
    /**
     * Failed fetch count. RemoteConfigFetchListener increments it and retries while it stays at or
     * below 3. Nothing in these files resets it.
     */
    public int fetchRetries = 0;
    public int fetchIntervalSec = 60;

    public final void fetchConfig() {
        // A current activity is required because the completion listener is bound to that
        // activity's lifecycle.
        if (remoteConfig != null && getActivity() != null) {
            // fetch with the stored minimum interval, then activate the fetched values
            RemoteConfig config = remoteConfig;
            ConfigFetchClient fetchClient = config.fetchClient;
            FetchMetadata metadata = fetchClient.metadata;
            // Falls back to the client's default interval when no minimum interval has been
            // stored.
            long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetchClient.DEFAULT_FETCH_INTERVAL);
            // The headers are copied, so the fetch-type header is added without changing the
            // client's own custom header map.
            HashMap headers = new HashMap<>(fetchClient.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedTask = fetchClient.fetchedStore.loadAsync();
            FetchContinuation fetchContinuation = new FetchContinuation(fetchClient, minimumFetchInterval, headers);
            // The steps run in order: cached load, fetch on the client executor,
            // SwitchContinuation mode 2, then activation on the config executor. A failure skips
            // the later success steps and goes straight to the completion listener.
            Task fetchTask = cachedTask.continueWithTask(fetchClient.executor, fetchContinuation)
                    .onSuccessTask(DirectExecutor.INSTANCE, new SwitchContinuation(2));
            ActivateOnFetch activateOnFetch = new ActivateOnFetch(config);
            fetchTask.onSuccessTask(config.executor, activateOnFetch)
                    .addOnCompleteListener(getActivity(), new RemoteConfigFetchListener(this));
            // Each call, retries included, adds a new logging-only listener. It is added and the
            // registry refreshed while holding the registry's lock.
            ConfigErrorListener errorListener = new ConfigErrorListener(this, 0);
            ListenerRegistry registry = remoteConfig.updateListeners;
            synchronized (registry) {
                ((Set) registry.listeners).add(errorListener);
                registry.refresh();
            }
        }
    }

    /**
     * A null key set means a full apply over every known key. A non-null set, from an update,
     * limits the pass to those keys and skips ad objects, analytics configs and the startup step.
     */
    public final void applyConfig(Set updatedKeys) {
        boolean partialUpdate = updatedKeys != null;
        if (IAdFirebaseRemoteConfigState != null) {
            DDOList ddoList = null;
            // Keys are processed only when the boolean resource dadoff is true. Otherwise ddoList
            // stays null and AppActivity receives null.
            if (DeviceSettings.getBooleanResource(R.drawable.dadoff)) {
                ddoList = new DDOList<>();
                ConfigSourceResolver resolver = remoteConfig.resolver;
                // The key set is the union of active and default keys, so a key that exists only
                // in defaults is still processed.
                HashSet<String> remoteAllKeySet = new HashSet<>();
                ConfigStore activeStore = resolver.activeStore;
                remoteAllKeySet.addAll(ConfigSourceResolver.readKeys(activeStore));
                ConfigStore defaultsStore = resolver.defaultsStore;
                remoteAllKeySet.addAll(ConfigSourceResolver.readKeys(defaultsStore));
                HashMap hashMap = new HashMap();
                for (String remoteKey : remoteAllKeySet) {
                    // active values win over defaults; source 2 = remote, 1 = default, 0 = static
                    String activeValue = ConfigSourceResolver.readString(activeStore, remoteKey);
                    ConfigValueEntry remoteValue;
                    if (activeValue != null) {
                        // Reading an active value is recorded as an access, as in getString. Reads
                        // from defaults are not recorded.
                        resolver.recordAccess(activeStore.load(), remoteKey);
                        remoteValue = new ConfigValueEntry(activeValue, 2);
                    } else {
                        String defaultValue = ConfigSourceResolver.readString(defaultsStore, remoteKey);
                        if (defaultValue != null) {
                            remoteValue = new ConfigValueEntry(defaultValue, 1);
                        } else {
                            ConfigSourceResolver.logMissing(remoteKey, "FirebaseRemoteConfigValue");
                            // A key with no value in either store gets an empty entry with source
                            // 0.
                            remoteValue = new ConfigValueEntry("", 0);
                        }
                    }
                    hashMap.put(remoteKey, remoteValue);
                }
                Iterator updatedKeysIterator;
                // Example: updatedKeys {a} visits only a. A requested key that is in neither store
                // has no map entry, so only its name is logged and its list entry carries just the
                // key.
                if (updatedKeys != null) {
                    updatedKeysIterator = updatedKeys.iterator();
                } else {
                    updatedKeysIterator = hashMap.keySet().iterator();
                }
                Iterator updatedKeysIterator2 = updatedKeysIterator;
                while (updatedKeysIterator2.hasNext()) {
                    String key = (String)updatedKeysIterator2.next();
                    Object remoteValue = hashMap.get(key);
                    String source_value = "";
                    int valueSrc = 0;
                    // Source 0 entries leave source_value empty. For other sources a null value
                    // throws instead of being passed on.
                    if (remoteValue != null) {
                        valueSrc = ((ConfigValueEntry)remoteValue).source;
                        if (valueSrc != 0) {
                            source_value = ((ConfigValueEntry)remoteValue).value;
                            if (source_value == null) {
                                throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                            }
                        }
                        DDODebug.LogToast("ddo_firebase", "FirebaseRemoteConfig key:", key, "=", source_value, ",source=", DDODebug.LogSource(valueSrc));
                    } else {
                        DDODebug.LogToast("ddo_firebase", "FirebaseRemoteConfig key:", key);
                    }

                    // Ad object keys reach the ad manager only on a full apply. In both cases they
                    // are left out of the list.
                    if (key.endsWith(BundleKeys.AD_OBJECT_SUFFIX)) {
                        if (!partialUpdate) {
                            ServiceLocator.getAdManager().AddAdObject(source_value);
                        }
                        continue;
                    }
                    // A value that fastjson2 cannot parse leaves config null, so the key is
                    // skipped. Only Status 1 configs are kept, and only in an existing list for
                    // their event name; when getConfigs returns null the config is dropped.
                    if (key.endsWith(BundleKeys.ANALYTICS_CONFIG_SUFFIX)) {
                        if (!partialUpdate) {
                            AnalyticsStats analyticstats = ServiceLocator.getAnalyticsStats();
                            long timeCheck = System.currentTimeMillis();
                            DDOAnalyticsConfig config = null;
                            try {
                                config = com.alibaba.fastjson2.JSON.parseObject(source_value, DDOAnalyticsConfig.class);
                            } catch (RuntimeException e) {
                                // a value that does not parse is skipped
                            }
                            {
                                if (config != null && config.Status == 1) {
                                    config.SetKeyValue();
                                    List<DDOAnalyticsConfig> configList = analyticstats.getConfigs(config.EventName);

                                    if (configList != null) {
                                        // replace a config with the same event key, otherwise append it
                                        boolean replaced = false;
                                        // A config with an equal EventKey (null-safe) is removed
                                        // and the new one appended at the end, which changes the
                                        // list order. The loop stops right after the change, so
                                        // iteration never continues over the modified list.
                                        for (int index = 0; index < configList.size(); ++index) {
                                            DDOAnalyticsConfig existing = (DDOAnalyticsConfig)(configList.get(index));
                                            if (Objects.equals((Object)config.EventKey, (Object)existing.EventKey)) {
                                                configList.remove(existing);
                                                configList.add(config);
                                                replaced = true;
                                                break;
                                            }
                                        }
                                        if (!replaced) {
                                            DDODebug.LogD("ddo_common", "CheckRemoteConfig add ", config.EventKey);
                                            configList.add(config);
                                        }
                                    }
                                }
                            }
                            // Logs the elapsed milliseconds of this parse and merge step.
                            DDODebug.LogI("ddo_common_bi", "CheckRemoteConfig = " + String.valueOf(System.currentTimeMillis() - timeCheck));
                        }
                        continue;
                    }
                    // These two keys are consumed with no action and kept out of the list.
                    if (key.equals(BundleKeys.SKIPPED_KEY) ||
                        key.equals(BundleKeys.IGNORED_KEY)
                    ) {
                        continue;
                    }
                    // Each dispatched key below is posted with its string value and left out of
                    // the list.
                    if (key.equals(BundleKeys.STAR_FAVOR_SPLASH_KEY)) {
                        ServiceLocator.eventDispatcher().post(EventTrack.StarFavorSplash, "f6d50143fe01e4e64f5e6998469967f7", source_value);
                        continue;
                    }
                    if (key.equals(BundleKeys.APP_LUCK_KEY)) {
                        ServiceLocator.eventDispatcher().post(EventTrack.AppLuck, "f6d50143fe01e4e64f5e6998469967f7", source_value);
                        continue;
                    }
                    if (key.equals(BundleKeys.REMOTE_CONFIG)) {
                        ServiceLocator.getAdManager().paraAdMediatedPlatformData(source_value);
                        continue;
                    }
                    if (key.equals(BundleKeys.ADMOB_MGR_KEY)) {
                        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.DDOAdmobMgr, "4480740e327857497e7696afad66887c", BundleKeys.ADMOB_MGR_KEY, source_value);
                        continue;
                    }
                    if (key.equals(BundleKeys.MAX_MGR_KEY)) {
                        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.MaxMgr, "4480740e327857497e7696afad66887c", BundleKeys.MAX_MGR_KEY, source_value);
                        continue;
                    }
                    // Unlike the keys above, the pay key has no continue, so it is posted and also
                    // added to the list.
                    if (key.equals(BundleKeys.MORE_PAY_KEY)) {
                        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.MorePayMgr, "4480740e327857497e7696afad66887c", BundleKeys.MORE_PAY_KEY, source_value);
                    }
                    // Each remaining key becomes a DDOFBCData whose data type comes from the key's
                    // suffix. Without a map entry, only mKey is set.
                    DDOFBCData ddofbcData = new DDOFBCData();
                    ddofbcData.mKey = key;
                    if (remoteValue != null) {
                        ddofbcData.mSource = valueSrc;
                        ddofbcData.mDataType = StringUtil.getSuffixType(key);
                        ddofbcData.mValue = source_value;
                    }
                    ddoList.addData(ddofbcData);
                }
            }

            // Called whenever the state is non-null, with a null list when dadoff is false.
            AppActivity.onFirebaseList(ddoList);

            if (!partialUpdate) {
                // Startup mode 3 posts an activity action to the message pump's handler. Any other
                // value, including 0 for a missing key, dispatches GooglePlayCore only when it has
                // a subscriber.
                if (getLong(BundleKeys.STARTUP_MODE_KEY) == 3L) {
                    AdActivity2 adActivity2 = ServiceLocator.getAdActivity();
                    ServiceLocator.getMessagePump().handler.post(new ActivityActionTask(adActivity2, 4));
                } else {
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    EventTrack track = EventTrack.GooglePlayCore;
                    if (dispatcher.hasSubscriber(track, "1f3a8d7b22619d5498d6b54e0e55a539")) {
                        dispatcher.dispatch(track, "1f3a8d7b22619d5498d6b54e0e55a539", null, null, null);
                    }
                }
            }
        }
    }

    public abstract void trackAdRevenue(DDOAdInfo ddoAdInfo);

    public abstract void logCmpEvents();

    /**
     * Returns the active value, else the default, else an empty string. A missing config also
     * gives an empty string.
     */
    public final String getString(String key){
        RemoteConfig config = remoteConfig;
        String result = "";
        if (config != null) {
            ConfigSourceResolver resolver = config.resolver;
            ConfigStore activeStore = resolver.activeStore;
            String activeValue = ConfigSourceResolver.readString(activeStore, key);
            if (activeValue != null) {
                resolver.recordAccess(activeStore.load(), key);
                result = activeValue;
            } else {
                String defaultValue = ConfigSourceResolver.readString(resolver.defaultsStore, key);
                if (defaultValue != null) {
                    result = defaultValue;
                } else {
                    ConfigSourceResolver.logMissing(key, "String");
                }
            }
        }
        return result;
    }

    /**
     * The instance is found through the adapter manager under ddo_firebase and cached in
     * firebaseAdapter, so later calls skip the map lookup. Returns 0 when no adapter is
     * registered. With an adapter but no remoteConfig, InterstitialCd gives 300, BackToMainAd
     * gives 1 and any other key gives 0.
     */
    public static long getLong(String key){
        DDOAdapterManager manager = ServiceLocator.getAdapterManager();
        FirebaseRemoteConfigBase cached = manager.firebaseAdapter;
        Long defaultValue = null;
        if (cached == null) {
            ConcurrentHashMap modules = manager.adapters;
            manager.firebaseAdapter = modules.containsKey("ddo_firebase") ? (FirebaseRemoteConfigBase) modules.get("ddo_firebase") : null;
        }
        FirebaseRemoteConfigBase module = manager.firebaseAdapter;
        long result = 0L;
        if (module != null) {
            RemoteConfig config = module.remoteConfig;
            if (config != null) {
                ConfigSourceResolver resolver = config.resolver;
                ConfigStore activeStore = resolver.activeStore;
                ConfigValues activeValues = activeStore.load();
                Long activeValue;
                if (activeValues != null) {
                    try {
                        // A missing or non-numeric key throws JSONException, which counts as no
                        // active value and moves the lookup to defaults.
                        activeValue = activeValues.configs.getLong(key);
                    } catch (JSONException e) {
                        activeValue = null;
                    }
                } else {
                    activeValue = null;
                }
                if (activeValue != null) {
                    resolver.recordAccess(activeStore.load(), key);
                    result = activeValue;
                } else {
                    ConfigValues defaultValues = resolver.defaultsStore.load();
                    if (defaultValues != null) {
                        try {
                            defaultValue = defaultValues.configs.getLong(key);
                        } catch (JSONException e) {
                            // missing or not a number: treated as absent
                        }
                    }
                    if (defaultValue != null) {
                        result = defaultValue;
                    } else {
                        ConfigSourceResolver.logMissing(key, "Long");
                    }
                }
            } else if (key.equals("InterstitialCd")) {
                // built-in values while remote config is not set up
                result = 300L;
            } else if (key.equals("BackToMainAd")) {
                result = 1L;
            }
        }
        return result;
    }

    /**
     * Follows the same lookup as getLong, but reads doubles. With an adapter but no remoteConfig,
     * every key returns 0.
     */
    public static double getDouble(String key){
        DDOAdapterManager manager = ServiceLocator.getAdapterManager();
        FirebaseRemoteConfigBase cached = manager.firebaseAdapter;
        Double defaultValue = null;
        if (cached == null) {
            ConcurrentHashMap modules = manager.adapters;
            manager.firebaseAdapter = modules.containsKey("ddo_firebase") ? (FirebaseRemoteConfigBase) modules.get("ddo_firebase") : null;
        }
        FirebaseRemoteConfigBase module = manager.firebaseAdapter;
        double result = 0.0;
        if (module != null) {
            RemoteConfig config = module.remoteConfig;
            if (config != null) {
                ConfigSourceResolver resolver = config.resolver;
                ConfigStore activeStore = resolver.activeStore;
                ConfigValues activeValues = activeStore.load();
                Double activeValue;
                if (activeValues != null) {
                    try {
                        activeValue = activeValues.configs.getDouble(key);
                    } catch (JSONException e) {
                        activeValue = null;
                    }
                } else {
                    activeValue = null;
                }
                if (activeValue != null) {
                    resolver.recordAccess(activeStore.load(), key);
                    result = activeValue;
                } else {
                    ConfigValues defaultValues = resolver.defaultsStore.load();
                    if (defaultValues != null) {
                        try {
                            defaultValue = defaultValues.configs.getDouble(key);
                        } catch (JSONException e) {
                            // missing or not a number: treated as absent
                        }
                    }
                    if (defaultValue != null) {
                        result = defaultValue;
                    } else {
                        ConfigSourceResolver.logMissing(key, "Double");
                    }
                }
            } else {
                result = 0.0F;
            }
        }
        return result;
    }
}
