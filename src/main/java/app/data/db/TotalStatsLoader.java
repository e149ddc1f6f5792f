/*
 * Loads the ad statistics record for one ad type under the fixed place key ddo_total, and creates
 * and inserts a default record when none is stored. Both the lookup and the insert block on the ad
 * DAO's payload until they finish, and the record is returned either way.
 */
package app.data.db;

import adstats.AdStatQuery;
import app.support2.AdStatRecord;
import app.support2.ConnectionAction;
import app.support2.SharedHelper;
import app.support.DeviceSettings;
import app.support.StringUtil;
import userdata.UserData;

import com.alibaba.fastjson2.JSON;
import com.norletor.room.DDOAppDatabase;
import com.moloco.sdk.internal.publisher.CoroutineUtils;

import java.util.concurrent.Callable;

public final class TotalStatsLoader implements Callable {
    public final int adType;
    public final DispatchHolder holder;
    public final String key;

    public TotalStatsLoader(int i, DispatchHolder dispatchHolder) {
        this.holder = dispatchHolder;
        this.adType = i;
        // The key is fixed here, so the ddo_total branch below is taken for every new record.
        this.key = "ddo_total";
    }

    @Override
    public final Object call() {
        SharedHelper sharedHelper = ((DDOAppDatabase) this.holder.state).getAdDao();
        AdStatRecord adStatRecord = CoroutineUtils.runBlocking(sharedHelper.payload, true, false, new AdStatQuery(this.adType, this.key));
        // No stored record yet: create a default one and insert it.
        if (adStatRecord == null) {
            adStatRecord = new AdStatRecord();
            adStatRecord.adType = this.adType;
            adStatRecord.placeId = this.key;
            if (this.key.equals("ddo_total")) {
                String mString = DeviceSettings.getStoredString("ddo_user_data");
                UserData userData;
                // The stored user data only decides whether revenue is set: absent or empty text
                // leaves revenue untouched, while any non-empty text sets it to 0.0 for ad types 3
                // and 4.
                if (StringUtil.isNullOrEmpty(mString)) {
                    userData = null;
                } else {
                    userData = (UserData) JSON.parseObject(mString, UserData.class);
                    if (userData == null) {
                        userData = new UserData();
                    }
                }
                if (userData != null) {
                    int i = adStatRecord.adType;
                    if (i == 3) {
                        adStatRecord.revenue = 0.0d;
                    } else if (i == 4) {
                        adStatRecord.revenue = 0.0d;
                    }
                }
            }
            SharedHelper sharedHelper2 = ((DDOAppDatabase) this.holder.state).getAdDao();
            // Inserts the new record through a ConnectionAction in mode 1 before returning it.
            CoroutineUtils.runBlocking(sharedHelper2.payload, false, true, new ConnectionAction(sharedHelper2, adStatRecord, 1));
        }
        return adStatRecord;
    }
}
