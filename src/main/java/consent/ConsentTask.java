/*
 * Runs one consent step on the main thread, chosen by action: 0 opens the form, 1 repeats the info
 * update as a reload, and any other value is the timeout check posted by requestConsentInfo.
 */
package consent;

import com.norletor.util.debug.DDODebug;

import app.firebase.FirebaseRemoteConfigBase;
import app.support.DeviceSettings;
import config.BundleKeys;
import core.ServiceLocator;

public final class ConsentTask implements Runnable {

    public final int action;
    public final ConsentManager manager;

    public ConsentTask(ConsentManager requester, int loadAction) {
        this.action = loadAction;
        this.manager = requester;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                //展示
                manager.loadConsentForm();
                break;
            case 1:
                DDODebug.LogD(ConsentManager.LOG_TAG, "CMP reload");
                // loadType 1 and a null callback keep the reload from opening the form or calling
                // back an earlier caller.
                manager.loadType = 1;
                manager.callback = null;
                manager.requestConsentInfo();
                break;
            default:
                // 加载超时检查
                if (manager.loadInProgress) {
                    DDODebug.LogD(ConsentManager.LOG_TAG, "CMP load time out");
                    DeviceSettings.setStoredString(BundleKeys.CMP_RESULT, "time_out");
                    //FIREBASE Log
                    if (ServiceLocator.getRemoteSource() != null) {
                        ((FirebaseRemoteConfigBase) ServiceLocator.getRemoteSource()).logCmpEvents();
                    }
                    manager.loadType = 1;
                    if (manager.callback != null) {
                        manager.callback.onCallBack(1, null);
                        manager.callback = null;
                    }
                }
                break;
        }
    }
}
