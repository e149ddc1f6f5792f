package core;

import android.content.Context;

import analytics.AnalyticsStats;

import app.data.db.DispatchHolder;
import app.event.dispatch.EventDispatcher;

import com.norletor.activity.ActivityHolder;
import com.norletor.ad.DDOAdManager;
import com.norletor.adapter.DDOAdapterManager;
import com.norletor.room.DDOAppDatabase;
import com.norletor.service.DDOConfigService;
import com.norletor.view.debug.DDODraggableLogView;

import permissions.PermissionRequester;

import session.SessionTimer;

import tracker.ThirdPartyTracker;

/**
 * The app's shared services, one of each per process.
 */
public final class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();
    private static final DDOConfigService config = new DDOConfigService();
    private static final EventDispatcher eventDispatcher = new EventDispatcher();
    private static final DDOAdapterManager adapterManager = new DDOAdapterManager();
    private static final DDOAdManager adManager = new DDOAdManager();
    private static final ActivityHolder activityHolder = new ActivityHolder();
    private static final ConsentGate consent = new ConsentGate();
    private static final DeviceManager deviceManager = new DeviceManager();
    private static final AnalyticsStats analyticsStats = new AnalyticsStats();
    private static final SessionTimer sessionTimer = new SessionTimer();
    private static final PermissionRequester permissionRequester = new PermissionRequester();
    private static MessagePump messagePump;

    /**
     * The on-screen log window, while one is shown.
     */
    public static DDODraggableLogView logView;

    /**
     * The application context, set when the app starts.
     */
    public Context context;

    public static ServiceLocator getInstance() {
        return instance;
    }

    public static DDOConfigService getConfig() {
        return config;
    }

    public static EventDispatcher eventDispatcher() {
        return eventDispatcher;
    }

    public static DDOAdapterManager getAdapterManager() {
        return adapterManager;
    }

    public static DDOAdManager getAdManager() {
        return adManager;
    }

    public static ActivityHolder getActivityHolder() {
        return activityHolder;
    }

    public static ConsentGate getConsent() {
        return consent;
    }

    public static AnalyticsStats getAnalyticsStats() {
        return analyticsStats;
    }

    public static SessionTimer getSessionTimer() {
        return sessionTimer;
    }

    /**
     * The app's database, opened on first use with the application context.
     */
    public static DispatchHolder getSettingsDb() {
        return new DispatchHolder(DDOAppDatabase.helper.getInstance(instance.context));
    }

    public static PermissionRequester getPermissionRequester() {
        return permissionRequester;
    }

    public static DeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * The tracker that holds the remote config, or null while none is registered.
     */
    public static ThirdPartyTracker getRemoteSource() {
        return adapterManager.getAdapter("ddo_firebase");
    }

    /**
     * Made on first use, on the main looper.
     */
    public static synchronized MessagePump getMessagePump() {
        if (messagePump == null) {
            messagePump = new MessagePump();
        }
        return messagePump;
    }

    private static final tracker.RevenueTracker revenueTracker = new tracker.RevenueTracker();

    /**
     * The running totals of the analytics metrics, such as ad revenue and purchases.
     */
    public static tracker.RevenueTracker revenueTracker() {
        return revenueTracker;
    }

    private static app.media2.TypedHolder mainThread;

    /**
     * Runs work on the main thread: its handler is on the main looper. Made on first use; kind 0 is
     * a kind that holds only that handler.
     */
    public static synchronized app.media2.TypedHolder getMainThread() {
        if (mainThread == null) {
            mainThread = new app.media2.TypedHolder(0);
        }
        return mainThread;
    }

    private static final com.norletor.activity.AdActivity2 adActivity =
            new com.norletor.activity.AdActivity2();

    /**
     * The activity-side helper of ad and dialog flows.
     */
    public static com.norletor.activity.AdActivity2 getAdActivity() {
        return adActivity;
    }

    private static final pay.google.PayConfig payConfig = new pay.google.PayConfig();

    /**
     * The pay table built from the app config's pay section; it is registered as "ddo_more_pay".
     */
    public static pay.google.PayConfig payConfig() {
        return payConfig;
    }

    private static final AdSettings adSettings = new AdSettings();

    /**
     * Ad settings the pay side changes.
     */
    public static AdSettings adSettings() {
        return adSettings;
    }

    private static final settings.SettingsStore settingsStore = new settings.SettingsStore();

    /**
     * Writes the settings table of the app database (the flags the app start reads back), one
     * write at a time off the calling thread.
     */
    public static settings.SettingsStore settingsStore() {
        return settingsStore;
    }
}
