package dialog;

import android.content.Context;

/** An ad's share dialog: the context its actions (adui.AdAction, run by ActionLambda kind 11) run in. */
public final class AdDialog {
    public final Context context;

    public AdDialog(Context context) {
        this.context = context;
    }
}
