/*
 * Activity start-up that initialises consent, billing, analytics, attribution and ad SDKs, and
 * relays their callbacks to the Unity game as JSON or text messages. onCreate sets the Unity
 * target object name, then calls the inherited initSdk() and Main.Start2. procedureInitSDK
 * overrides a base hook and runs the SDK setup steps in a fixed order inside one try block. Most
 * setup steps create a static singleton adapter on first use and register it with the adapter
 * manager under a string tag. Every callback sends to UnityTarget.gameObjectName, using method
 * names taken from BundleKeys.
 */
package com.lanvavan;

import app.support.DeviceSettings;
import app.support.StringUtil;

import android.os.Bundle;

import androidx.emoji2.text.v_2;

import consent.ConsentManager;

import app.callbacks.IntStringCallback;
import app.callbacks.ObjectCallback;

import holders.ServiceHolder;

import config.BundleKeys;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.applovin.impl.q9_2;
import com.norletor.activity.ActivityActionTask;
import com.norletor.activity.AdActivity2;
import com.norletor.google.DDOGooglePlayCoreMgr;
import com.norletor.ad.DDOAdListener;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.model.DDODeepLinkData;
import com.norletor.model.DDOFBCData;
import com.norletor.model.DDOList;
import com.norletor.pay.DDOPayData;
import com.norletor.pay.DDOPayList;
import com.norletor.util.debug.DDODebug;
import com.ditt.mods.Main;
import com.ditt.mods.R;
import com.lanvavan.base.BaseAppActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moloco.sdk.internal.publisher.j0_2;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.unity3d.player.UnityPlayer;

import app.util.CyreLioSession;
import app.util.TowerUploadTask;

import app.runner.TaskQueue;

import app.core.ScheduledTask;
import app.core.TaskRunner;

import dispatch.Dispatcher;

import cyrelio.CyreLioListener;
import cyrelio.CyreLioTracker;

import app.velmetro.VelmeTroHelper;

import app.admob.AdMobAdapter2;

import app.ads.DispatchTask;

import unity.UnityTarget;

import singular.SingularAdapter;

import app.event.dispatch.EventTrack;

import app.firebase.FirebaseEventLogger;
import app.firebase.FirebaseRemoteConfigBase;

import app.media.ComponentRegistry;

import crashlytics.CrashlyticsAdapter;

import models.ModelWrapper;

import pangle.PangleAdapter;

import core.ServiceLocator;

import pay.google.GooglePayPlugin;
import pay.google.PayCallback;
import pay.google.PayChannel;

import platform.PlatformConstants;

import errors.ErrorReporter;

import firebaseapi.ConsentTaskSource;
import firebaseapi.CrashlyticsApi;

import attribution.AttributionHandler;

import deeplink.DeepLinkHandler;

import remoteconfig.FetchTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

public class AppActivity extends BaseAppActivity {
	
	/**
	 * Self reference, assigned in onCreate.
	 */
	AppActivity m_AppActivity;
			
	/**
	 * This field shares its name with the inherited initSdk() method called in onCreate. Java
	 * keeps fields and methods apart, so that call runs the method and does not read this flag.
	 */
	boolean initSdk = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set this before any SDK setup. Every UnitySendMessage in this class reads this name as
        // its receiver, so callbacks that fire during setup need it to be in place already.
        UnityTarget.gameObjectName = "DDODreamComponent";
        
        m_AppActivity = this;

        this.initSdk();
        Main.Start2(this);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }
    
    @Override
    public void onDestroy()
    {
		super.onDestroy();
    }
    
    @Override
    public void procedureInitSDK()
    	{
        try {
        	// The queued action is posted to the main thread only when the ad activity has both a
        	// pending callback and a live activity.
        	AdActivity2 adActivity = ServiceLocator.getAdActivity();
            if (adActivity.pendingCallback != null && adActivity.getActivity() != null) {
                ServiceLocator.getMainThread().runOnMainThread(new ActivityActionTask(adActivity, 3));
            }

            // The steps share one try block, so an exception that escapes any init method skips
            // all the steps after it. Several init methods catch their own errors, which keeps the
            // later steps running.
            initCMP();

            initGooglePay();

            initCyreLio();

            initSingular();

            initPangle();

            initAdmob();

            initFirebase();

            DDOGooglePlayCoreMgr.getInstance().initActivity();
        } catch (Exception e) {
        		// A failed step is only printed. The activity keeps running with whatever SDKs
        		// were set up before the failure.
        		e.printStackTrace();
        }
    	}
    
    private void initCMP() {
        // This callback ignores the result code and message, so nothing here reacts to the consent
        // outcome.
        IntStringCallback callback = (code, message) -> {};
        // The singleton is created and registered under its tag only once. Later calls reuse it
        // and skip a second registration, but still request consent again.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager();
            ServiceLocator.getAdapterManager().addAdapters("ddo_google_cmp", ConsentManager.instance);
        }
        ConsentManager.instance.requestConsent(null, 0, callback);
    }

    private void initCyreLio() {
    	CyreLioTracker dataTracker;       
        // The session timer is enabled only when the tracker is first created.
        if (CyreLioTracker.instance == null) {
            CyreLioTracker.instance = new CyreLioTracker();
            ServiceLocator.getAdapterManager().addAdapters("ddo_cyrelio", CyreLioTracker.instance);
            ServiceLocator.getSessionTimer().enabled = true;
        }

        dataTracker = CyreLioTracker.instance;
        dataTracker.getClass();
        // Unlike the registration above, this subscription runs on every call, not only on first
        // creation.
        ServiceLocator.eventDispatcher().subscribe(EventTrack.CyreLio, dataTracker);
        try {
            String appKey = ServiceLocator.getConfig().getOtherString("15472b52a27d7a50bbc8b45449c30f28");
            // An empty key only logs an error. Setup still continues, and appKey keeps whatever
            // value it had before.
            if (!StringUtil.isNullOrEmptyLiteral(appKey)) {
            		dataTracker.appKey = appKey;
            } else {
                DDODebug.LogE("ddo_cyrelio", "cyrelio app id is null");
            }
            String levelRaw = ServiceLocator.getConfig().getOtherString("e212e374ca297002f8c7105467883908");
            // An empty config string gives a null object. Malformed JSON makes parseObject throw,
            // and the outer catch then skips the rest of this setup.
            JSONObject levelJson = StringUtil.isNullOrEmptyLiteral(levelRaw) ? null : JSON.parseObject(levelRaw);
            String windowRaw = ServiceLocator.getConfig().getOtherString("b5969421c075ab628b57bcb1dce254a9");
            JSONObject windowJson = StringUtil.isNullOrEmptyLiteral(windowRaw) ? null : JSON.parseObject(windowRaw);
            String groupKey = levelJson == null ? null : levelJson.getString("");
            // Platform resolution: with no window JSON the platform is "". With window JSON but a
            // null groupKey, the value stored under "Default" is used; otherwise the value stored
            // under groupKey is used. Example: levelRaw empty gives levelJson null, then groupKey
            // null, then windowJson.getString("Default").
            String platform = windowJson == null ? "" :
                    windowJson.getString(groupKey == null ? "Default" : groupKey);
            String channel = ServiceLocator.getConfig().getOtherString("147ef55eba816fd7727388b8100f5d74");
            // An empty channel config falls back to "gp".
            String channelRaw = StringUtil.isNullOrEmpty(channel) ? "gp" : channel;

            String key = dataTracker.appKey;
            boolean isDebug = DDODebug.IsLogcatData();
            // The application, app key, resolved platform, channel and logcat-debug flag gathered
            // above are passed in here in this order.
            j0_2.T0(dataTracker.getActivity().getApplication(), key, platform, channelRaw, isDebug);

            CyreLioListener listener = new CyreLioListener(dataTracker);
            Dispatcher dispatcher = ServiceHolder.dispatcher;
            dispatcher.start();
            ErrorReporter errorReporter = CyreLioSession.errorReporter;

            CyreLioSession session = VelmeTroHelper.getRegistry();
            session.getClass();
            int platformId = PlatformConstants.platformId;
            System.currentTimeMillis();

            TaskQueue taskQueue = TaskQueue.getInstance();
            // The upload task pairs the registry session with a listener that wraps the tracker,
            // and it runs on the shared task queue.
            TowerUploadTask towerUploadTask = new TowerUploadTask(session, listener);
            taskQueue.submit(towerUploadTask);

            // This inner try keeps a failure in scheduling the follow-up task from being reported
            // as a failure of the upload submission made above.
            try {
                androidx.activity.b disposable = new androidx.activity.b(dataTracker, 5);
                dispatcher.start();
                TaskRunner runner = TaskRunner.instance;
                TaskQueue.getInstance().submit(new ScheduledTask(0, disposable));
            } catch (Exception e) {
                DDODebug.LogE("ddo_cyrelio", e);
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_cyrelio", e);
        }
    }

    private void initFirebase() {
        q9_2 configParam = new q9_2(11);
        // Same lazy singleton and tag registration used by the other SDK adapters.
        if (FirebaseEventLogger.instance == null) {
            FirebaseEventLogger.instance = new FirebaseEventLogger();
            ServiceLocator.getAdapterManager().addAdapters("ddo_firebase", FirebaseEventLogger.instance);
        }

        FirebaseEventLogger logger = FirebaseEventLogger.instance;
        logger.getClass();
        ServiceLocator.eventDispatcher().subscribe(EventTrack.FirebaseEvent, logger);
        // The object built at the top of this method is published as static remote-config state
        // before the logger's main-thread task is posted.
        FirebaseRemoteConfigBase.IAdFirebaseRemoteConfigState = configParam;
        ServiceLocator.getMainThread().runOnMainThread(new DispatchTask(logger, 1));
        int sec = ServiceLocator.getConfig().getOtherInteger("b33dea1cae9c0ae8d8fdd1403f7a80a6");
        // A config value of 0 means "unset" and becomes 60 seconds. Example: 0 gives 60 and 300
        // stays 300. A negative value passes through here and is rejected further down.
        logger.fetchIntervalSec = sec == 0 ? 60 : sec;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(logger.getActivity());
        logger.analytics = analytics;
        // Application info is loaded on demand so that the channel read next is populated.
        if(DeviceSettings.appInfo == null) {
            DeviceSettings.loadApplicationInfo();
        }
        String channel = DeviceSettings.umengChannel;
        analytics.a.zzb("Channel", channel);
        FirebaseAnalytics analytics2 = logger.analytics;
        analytics2.a.zza(Boolean.valueOf(true));
        FirebaseAnalytics analytics3 = logger.analytics;
        analytics3.a.zzb("allow_personalized_ads", "true");
        try {
            // Read first, so that any exception raised between here and the crashlytics branch
            // also skips enabling crashlytics.
            boolean enableCrashlytics = DeviceSettings.getBooleanResource(R.drawable.dads);
            logger.remoteConfig = ((RemoteConfigProvider) ComponentRegistry.getInstance().get(RemoteConfigProvider.class)).getConfig();
            v_2 settings = new v_2(5);
            if (DDODebug.IsDebug()) {
                settings.c = 10L;
            }
            long timeoutSec = logger.fetchIntervalSec;
            // Example: an interval of -5 throws here, and the catch below logs it. That skips the
            // fetch, activate and crashlytics enable, but the logger is still marked initialised
            // afterwards.
            if (timeoutSec < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument",timeoutSec));
            }
            settings.b = timeoutSec;
            settings = new v_2(settings, 0);
            RemoteConfig config = logger.remoteConfig;
            config.getClass();
            FetchTask task = new FetchTask(0, config, settings);
            // The fetch is submitted to the config's executor and not awaited. activate() and
            // fetchConfig() run right after submission, without waiting for this fetch to finish.
            Tasks.call(config.executor, task);
            logger.remoteConfig.activate();
            logger.fetchConfig();
            if (enableCrashlytics) {
                ComponentRegistry registry = ComponentRegistry.getInstance();
                Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
                ConsentTaskSource crashApi = (ConsentTaskSource) registry.get(CrashlyticsApi.class);
                crashApi.enable(true).addOnCompleteListener(new q9_2(0));
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_firebase", e);
        }

        // Set even if the remote-config block failed, so CMP events are logged in either case.
        logger.isInit = true;
        logger.logCmpEvents();

        CrashlyticsAdapter adapter;
        if (CrashlyticsAdapter.instance == null) {
            CrashlyticsAdapter.instance = new CrashlyticsAdapter();
        }

        adapter = CrashlyticsAdapter.instance;
        adapter.getClass();
        try {
            // The started flag makes the subscription and the main-thread task happen once per
            // process, however many times this method runs. failed is cleared on that first start.
            if (!adapter.started) {
                adapter.started = true;
                adapter.failed = false;
                ServiceLocator.eventDispatcher().subscribe(EventTrack.DDOFBCrashlytics, adapter);
                ServiceLocator.getMainThread().runOnMainThread(new DispatchTask(adapter, 2));
                // The performance lookup runs only when the adapter already has an activity.
                if (adapter.getActivity() != null) {
                    j0_2.l("com.norletor.firebase.core.perf.FBPerformance", "getInstance");
                }
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_firebase_crashlytics", e);
        }
    }

    private void initGooglePay() {
    	// Billing results are serialised with fastjson2 and forwarded to Unity. A null payload is
    	// skipped rather than sent as an empty message.
    	PayCallback callback = new PayCallback()
    	{
            @Override
            public void onPaymentDataList(DDOPayList list) {
                if (list != null) {
                    UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.paymentListMethod, JSON.toJSONString(list));
                }
            }

            @Override
            public void onPaymentReturnMoreData(DDOPayData data, DDOPayList list) {
                // When both are present, two separate messages are sent: the return data first,
                // then the updated list.
                if (data != null) {
                    UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.paymentReturnMethod, JSON.toJSONString(data));
                }
                if (list != null) {
                    UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.paymentListMethod, JSON.toJSONString(list));
                }
            }

            @Override
            public void onRecheckReturnData(DDOPayData recheck) {
                if (recheck == null) {
                    return;
                }
                UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.recheckMethod, JSON.toJSONString(recheck));
            }
        };

        if (GooglePayPlugin.instance == null) {
            GooglePayPlugin.instance = new GooglePayPlugin();
            ServiceLocator.getAdapterManager().addAdapters("ddo_google_pay", GooglePayPlugin.instance);
        }

        PayChannel channel = GooglePayPlugin.instance;
        if (channel == null) {
            GooglePayPlugin.instance = new GooglePayPlugin();
            ServiceLocator.getAdapterManager().addAdapters("ddo_google_pay", GooglePayPlugin.instance);
        }
        // The callback is replaced on every call and must be set before initActivity, so that
        // events raised during activation reach Unity.
        GooglePayPlugin.instance.callback = callback;

        GooglePayPlugin.instance.initActivity();
    }

    private void initPangle() {
        if (PangleAdapter.instance == null) {
            PangleAdapter.instance = new PangleAdapter();
            ServiceLocator.getAdapterManager().addAdapters("ddo_pangle_track", PangleAdapter.instance);
        }

        PangleAdapter adapter = PangleAdapter.instance;
        // The adapter is explicitly marked disabled before start() is called.
        adapter.enabled = false;
        adapter.start();
    }

    private void initSingular() {
    	
    	// Deep-link data is cast to DDODeepLinkData before serialisation. A payload of another
    	// type throws ClassCastException, which is caught and printed.
    	ObjectCallback deepLinkCallback = new ObjectCallback() {
            @Override
            public void onCallBack(Object obj) {
                if (obj != null) {
                    try {
                        UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.singularLinkMethod, JSON.toJSONString((DDODeepLinkData)obj));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
        
        ObjectCallback attributionCallback = new ObjectCallback() {
            @Override
            public void onCallBack(Object obj) {
                if (obj != null) {
                    try {
                    	// Attribution is sent as the wrapper's toString() text, not as fastjson2
                    	// output.
                    	ModelWrapper obj1 = (ModelWrapper)obj; 
                        UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.singularAttributionMethod, obj1.toString());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
    	
        if (SingularAdapter.instance == null) {
            SingularAdapter.instance = new SingularAdapter();
            ServiceLocator.getAdapterManager().addAdapters("ddo_singular", SingularAdapter.instance);
        }

        SingularAdapter singular = SingularAdapter.instance;
        singular.deepLinkCallback = deepLinkCallback;
        singular.attributionCallback = attributionCallback;
        
        String s1 = ServiceLocator.getConfig().getOtherString("202fd916fe4364091035155885572e27");
        String s2 = ServiceLocator.getConfig().getOtherString("728d094c12e9d5409eb87718e7667127");
        // If either credential is empty, Singular is never initialised. The callbacks stay stored
        // on the adapter but receive nothing from this setup.
        if (StringUtil.isNullOrEmpty(s1) || StringUtil.isNullOrEmpty(s2)) {
            DDODebug.LogE("ddo_singular", "sdk_key or sdk_secret is null");
        } else {
            SingularConfig singularConfig = new SingularConfig(s1, s2);
            // The app version is attached as a global property.
            singularConfig.withGlobalProperty("app_version", DeviceSettings.getVersionName(), true);
            if (!StringUtil.isNullOrEmpty(null)) {
            	singularConfig.withGlobalProperty("dt_id", null, true);
            }
            
            singularConfig.withSingularDeviceAttribution(new AttributionHandler(singular, 18));
        
            // deepLinkCallback was assigned just above, so link handling is set up with the
            // launching activity's intent.
            if (singular.deepLinkCallback != null) {
            	SingularAdapter.logCode("A");
                singularConfig.withSingularLink(singular.getActivity().getIntent(), new DeepLinkHandler(singular, 25), 10L);
                
            }
            
            int level = ServiceLocator.getConfig().getOtherStrToInt("e155e5a18b26d278d165b6097f30c428");
            // OAID collection is enabled only when the config value is exactly 1.
            if (level == 1) {
            	singularConfig.withOAIDCollection();
            }
            // Tracking is resumed right after init if the SDK reports that all tracking is
            // stopped.
            Singular.init(singular.getActivity(), singularConfig);
            if (Singular.isAllTrackingStopped()) {
                Singular.resumeAllTracking();
            }
        }
    }
    
    private void initAdmob() {    	
		// The local catch prints the error and returns normally, so a failing ad init does not
		// prevent initFirebase from running.
		try {			
			AdMobAdapter2.initAds(new DDOAdListener() {
		        @Override
		        public void onAdStatusListen(DDOAdInfo adInfo){
		            // Both ad status changes and video rewards are sent to Unity as JSON of the
		            // same DDOAdInfo type, each under its own method name.
		            UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.adStatusMethod, JSON.toJSONString(adInfo));
		        }
		        @Override
		        public void onVideoAdReward(DDOAdInfo adInfo) {
		        	String jsonObject =  JSON.toJSONString(adInfo);
		        	UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.videoRewardMethod, jsonObject);
		        }
		        });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Public static entry that just delegates to sendFirebaseList.
     */
    public static void onFirebaseList(DDOList mValues) {
        sendFirebaseList(mValues);
    }
    
    private static void sendFirebaseList(DDOList list) {
    	
        // The debug log joins the entries with no separator. Example: two entries give
        // "mKey:a,mValue:1,mSource:xmKey:b,mValue:2,mSource:y".
        if (DDODebug.IsDebug() && list != null)
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.mValue.size(); i++)
            {
                sb.append("mKey:");
                sb.append(((DDOFBCData) list.mValue.get(i)).mKey);
                sb.append(",mValue:");
                sb.append(((DDOFBCData) list.mValue.get(i)).mValue);
                sb.append(",mSource:");
                sb.append(((DDOFBCData) list.mValue.get(i)).mSource);
            }
            DDODebug.LogD("ddo_firebase", "FirebaseManager onCallBack :" + sb);
        }

        // A null list still sends a message, with an empty string as its payload.
        String str = "";
        if (list != null) {
            str = list.toString();
        }
        UnityPlayer.UnitySendMessage(UnityTarget.gameObjectName, BundleKeys.firebaseListMethod, str);
    }

}
