package com.norletor.ad.base;

import com.alibaba.fastjson2.JSONObject;
import com.norletor.ad.data.DDOAdParam;
import com.norletor.adapter.DDOAdapter;

/**
 * Base of the ad libs and ad plugins the ad manager routes requests to. It shows nothing and can
 * show nothing; subclasses override the requests they serve.
 */
public class DDOAdSimpleBase extends DDOAdapter {

    /**
     * The ad lib's section of the config.
     */
    protected JSONObject mParaObject;

    public boolean checkConfigAd(DDOAdParam param) {
        return false;
    }

    public void onLoadConfigAd(DDOAdParam param) {
    }

    public void showAd(DDOAdParam param) {
    }

    public void showConfigAd(DDOAdParam param) {
    }

    public void closeConfigAd(DDOAdParam param) {
    }
}
