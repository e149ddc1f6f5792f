/*
 * Runs one UI action against an AdActivity2, picked by the integer code given at construction, and
 * reads and writes the target's public fields directly. Codes 0 and 2 show or hide a full-screen
 * loading view that is created on first use. Codes 1 and 3 call the target's setLoadingVisible,
 * and code 1 also clears the image the first time. Any other code builds a dialog from a JSON
 * definition held in remote config. Because it touches views, run must execute on the thread that
 * owns the activity's views.
 */
package com.norletor.activity;

import dialog.DialogParams;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.norletor.util.debug.DDODebug;
import com.dream.onet.dragon.puzzle.R;

import config.RemoteConfigKeys;

import actions.UrlAction;

import ui.DialogHelper;
import core.ServiceLocator;
import tracker.ThirdPartyTracker;

public final class ActivityActionTask implements Runnable {
    public final int action;
    public final AdActivity2 target;

    public ActivityActionTask(AdActivity2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The loading view is inflated once; later calls only make the existing view
                // visible again.
                if (target.loadingView == null) {
                    // MATCH_PARENT in both directions makes the loading layout cover the whole
                    // content area.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    // A null root means the inflated view takes its layout params from lp when it
                    // is added below.
                    target.loadingView = LayoutInflater.from(target.getActivity()).inflate(R.layout.ddo_ad_loading_activity, null);
                    if (target.loadingView != null) {
                        // addContentView layers the view on top of the current content instead of
                        // replacing it.
                        target.getActivity().addContentView(target.loadingView, lp);
                    }
                } else {
                    target.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // hasLoaded limits the image clearing to the first run of this code.
                if (!target.hasLoaded) {
                    target.hasLoaded = true;
                    // Resource id 0 leaves the image view with no drawable.
                    target.imageView.setImageResource(0);
                }
                target.setLoadingVisible(true);
                break;
            case 2:
                // The view exists only if code 0 has already run, so it may still be null here.
                if (target.loadingView != null) target.loadingView.setVisibility(View.GONE);
                break;
            case 3:
                target.setLoadingVisible(false);
                break;
            default:
                // Reads a dialog definition from the firebase adapter and shows it
                String configKey = RemoteConfigKeys.DIALOG_CONFIG;
                // The firebase adapter ("ddo_firebase") holds the remote config.
                ThirdPartyTracker remoteConfig = ServiceLocator.getRemoteSource();
                // With no remote source the string is empty, so parsing fails inside the try below
                // and no dialog is shown.
                String config = remoteConfig != null ? remoteConfig.getString(configKey) : "";
                try {
                    JSONObject json = JSON.parseObject(config);
                    String url = json.getString("url");
                    DialogParams params = new DialogParams();
                    params.cancelable = false;
                    params.canceledOnTouchOutside = true;
                    params.showCloseButton = true;
                    params.title = json.getString("title");
                    params.content = json.getString("content");
                    params.activity = target.getActivity();
                    params.confirmText = json.getString(RemoteConfigKeys.DIALOG_CONFIRM_TEXT);
                    params.cancelText = json.getString(RemoteConfigKeys.DIALOG_CANCEL_TEXT);
                    // These assignments replace the defaults set above: cancelable now comes from
                    // the config and is false when the key is absent, and a touch outside never
                    // cancels.
                    params.cancelable = json.getBooleanValue(RemoteConfigKeys.DIALOG_CANCELABLE);
                    params.canceledOnTouchOutside = false;
                    params.showCloseButton = true;
                    // Button handling goes to a UrlAction built from the target and the url read
                    // from the config.
                    params.listener = new UrlAction(target, url, 0);
                    DialogHelper.show(params);
                } catch (Exception e) {
                    // Any failure while reading, parsing or showing is logged, and run still
                    // returns normally.
                    DDODebug.LogE("ddo_common", e);
                }
                break;
        }
    }
}
