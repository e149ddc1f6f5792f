/*
 * Drives the User Messaging Platform consent flow. requestConsent does one of three things: it
 * answers at once from cached state, it posts the form to the main thread, or it starts an info
 * update through scheduleRequest and requestConsentInfo. UpdateListener handles the update's
 * result and may call loadConsentForm, and FormDismissListener handles the form's dismissal.
 * ConsentTask runs delayed reloads and the timeout. All of these read and write the public flags
 * on this one object, so those flags act as shared state. isActive and scheduleRetry add a
 * separate retry that is posted for a stored time.
 */
package consent;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.e_2;

import com.norletor.util.debug.DDODebug;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.callbacks.IntStringCallback;
import app.support.DeviceSettings;
import config.BundleKeys;
import core.ServiceLocator;
import sdk.BaseSdk;
import app.media2.TypedHolder;

public final class ConsentManager extends BaseSdk {

    static final String LOG_TAG = "ddo_google_cmp";
    static final String FIREBASE_TAG = "ddo_firebase";
    static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1);
    static final int RELOAD_LIMIT = 3;

    public ConsentManager() {
        logVersionName(LOG_TAG, "com.norletor.google.cmp.BuildConfig");
    }

    public static ConsentManager instance;

    public Application application;
    public Activity activity;
    public String consentStatusName;//同意表单的状态类型描述
    public IntStringCallback callback = null;//回调
    public boolean loadInProgress = false; // 表单加载中
    public int failureCount; //刷新表单信息出错次数
    public boolean updateScheduled; //刷新定时器
    public boolean formShowing; //表单展示中
    /**
     * 0 is a first load: it arms the timeout and opens the form once the update succeeds.
     * ConsentTask sets 1 for reloads and after a timeout, so those updates never open the form
     * themselves.
     */
    public int loadType;
    public boolean consentResolved; // 表单结果已确定（已获得、未知或需要）
    public boolean adsAllowed; // 可以请求广告

    public ConsentInformation consentInformation;

    //获取表单信息
    @Override
    public final void requestConsent(final Activity currActivity, final int loadType,
                               final IntStringCallback itemCallback) {
        // Only one request runs at a time. A call made while loading returns without ever calling
        // its callback.
        if (loadInProgress) {
            DDODebug.LogD(LOG_TAG, "The last request load was not completed");
            return;
        }
        callback = null;

        // A null activity falls back to the base class activity, and the application is taken from
        // whichever activity is used.
        if (null == currActivity) {
            activity = getActivity();
            application = getActivity().getApplication();
        } else {
            activity = currActivity;
            application = currActivity.getApplication();
        }
        loadInProgress = true;
        callback = itemCallback;
        this.loadType = loadType;
        String cmpParam = BundleKeys.CMP_FLOW_MARK;
        SharedPreferences sp = DeviceSettings.getPreferences();
        // Example: with no stored mark (0), the mark becomes 1 and CMP_FLOW is "first_flow". A
        // later call reads 1 and gets "next_flow". If preferences are unavailable, cmpPar stays 0
        // and the call counts as a first flow.
        int cmpPar = 0;
        if (sp != null) {
            cmpPar = sp.getInt(cmpParam, 0);
        }

        if (cmpPar == 0) {
            DeviceSettings.setStoredInt(1, cmpParam);
        }
        DeviceSettings.setStoredString(BundleKeys.CMP_FLOW, cmpPar == 0 ? "first_flow" : "next_flow");

        consentInformation = UserMessagingPlatform.getConsentInformation(application);

        // Once a dismissal has resolved consent or allowed ads, the caller gets code 0 and no
        // update or form is requested.
        if (consentResolved || adsAllowed) {
            //后续将可以请求广告
            DDODebug.LogD(LOG_TAG, "CMP has been authorized _consentInformationStatus",
                    consentStatusName, " ,GDPR isPrivacyOptionsRequired:", DDODebug.LogStr(consentInformation != null
                            && consentInformation.getPrivacyOptionsRequirementStatus() ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED));
            if (callback != null) {
                callback.onCallBack(0, null);
            }
            loadInProgress = false;
        } else {
            DDODebug.LogD(LOG_TAG, "RequestConsentInfoUpdate()=> request GDPR isPrivacyOptionsRequired:",
                    DDODebug.LogStr(consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
                            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED));
            // A form already on screen ends this request silently. The dismissal listener will
            // later call the newly stored callback.
            if (formShowing) {
                loadInProgress = false;
                DDODebug.LogD(LOG_TAG, "CMP has triggered show");
            } else {
                // ready is set only by a successful update, so this path shows the form without
                // another update.
                if (ready) {
                    DDODebug.LogD(LOG_TAG, "CMP execution show");
                    formShowing = true;
                    DDODebug.LogD(LOG_TAG, "loadShowForm");
                    ServiceLocator.getMainThread().runOnMainThread(new ConsentTask(this, 0));
                    loadInProgress = false;
                } else {
                    // loadInProgress stays true here until UpdateListener clears it when the
                    // update finishes.
                    if (!updateScheduled) {
                        scheduleRequest(0L);
                    }
                }
            }
        }
    }


    public final void loadConsentForm() {
        DDODebug.LogD(LOG_TAG, "loadForm");
        // Captured before loading, so the dismissal can tell a form that was due from one the
        // platform skipped.
        boolean showRequested = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new FormDismissListener(this, showRequested));
    }

    public final void requestConsentInfo() {
        //表单信息的参数，这里是是否18岁以下的玩家
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        //首次加载时设置超时检查，然后刷新表单信息
        if (loadType == 0) {
            // The timeout task runs after 5000 ms but acts only if loadInProgress is still true.
            // Without a handler there is no timeout check.
            TypedHolder mainThread = ServiceLocator.getMainThread();
            ConsentTask timeoutTask = new ConsentTask(this, 2);
            Handler handler = (Handler) mainThread.handler;
            if (handler != null) {
                handler.postDelayed(timeoutTask, 5000L);
            }
        }
        consentInformation.requestConsentInfoUpdate(activity, params,
                new UpdateListener(this), new UpdateListener(this));
    }

    /**
     * updateScheduled blocks further updates until a listener clears it. A zero delay updates on
     * the current thread with the current loadType and callback. Any other delay posts action 1,
     * which reloads with loadType 1 and no callback.
     */
    public final void scheduleRequest(long delayInMillis) {
        if (!updateScheduled) {
            //请求已进入定时
            this.updateScheduled = true;
            if (delayInMillis == 0L) {
                requestConsentInfo();
            } else {
                TypedHolder mainThread = ServiceLocator.getMainThread();
                ConsentTask reloadTask = new ConsentTask(this, 1);
                Handler handler = (Handler) mainThread.handler;
                if (handler != null) {
                    handler.postDelayed(reloadTask, delayInMillis);
                }
            }
        }
    }

    /** When the next consent retry (e_2 action 23) may run. */
    public final RetryStore storage = new RetryStore();
    /** The time the retry goes by; a test may set its own. */
    public RetryClock clock = System::currentTimeMillis;
    /** Makes the retry's update and sync tasks. */
    public final taskprovider.ConsentTaskSource taskSource = new taskprovider.ConsentTaskSource(this);
    /** Runs the retry's steps: the main thread. */
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);

    /** A retry is wanted while an update has been asked for and consent is not settled or on screen. */
    public boolean isActive() {
        // consentInformation stays null until requestConsent runs, so no retry is active before
        // the first request.
        return consentInformation != null && !consentResolved && !adsAllowed && !formShowing;
    }

    /** Posts the retry on the main thread for the stored retry time (at once when it has passed). */
    public void scheduleRetry() {
        Handler handler = (Handler) ServiceLocator.getMainThread().handler;
        if (handler != null) {
            // Example: a retry time 30000 ms after now gives a 30000 ms delay, and one 5000 ms
            // past gives -5000, which is clamped to 0.
            long delay = storage.getRetryInfo().retryAfter.getTime() - clock.currentTimeMillis();
            handler.postDelayed(new e_2(this, 23), Math.max(0L, delay));
        }
    }
}
