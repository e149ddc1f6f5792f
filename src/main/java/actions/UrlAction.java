package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norletor.activity.AdActivity2;
import com.norletor.util.debug.DDODebug;

import app.support.StringUtil;

/**
 * The button listener of a dialog that leads to a URL. Action 0: the confirm button opens the URL
 * in the app that handles it (browser or store) over the target's activity; other buttons only
 * close the dialog.
 */
public final class UrlAction implements DialogInterface.OnClickListener {

    public final AdActivity2 target;
    public final String url;
    public final int action;

    public UrlAction(AdActivity2 target, String url, int action) {
        this.target = target;
        this.url = url;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != 0 || which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        Activity activity = target.getActivity();
        // Without a URL or an activity to start from there is nothing to open.
        if (activity == null || StringUtil.isNullOrEmpty(url)) {
            DDODebug.LogW("ddo_common", "dialog url not opened: " + url);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            DDODebug.LogE("ddo_common", e);
        }
    }
}
