package dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * What DialogHelper shows: the activity to show it over, the texts, how it may be dismissed and
 * the listener of its buttons. A button whose text is null or empty is left out.
 */
public final class DialogParams {
    public Activity activity;
    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    /** Whether the back key cancels the dialog. */
    public boolean cancelable;
    /** Whether a touch outside the dialog cancels it. */
    public boolean canceledOnTouchOutside;
    /** Whether a close mark beside the title dismisses the dialog. */
    public boolean showCloseButton;
    /** Hears the confirm (BUTTON_POSITIVE) and cancel (BUTTON_NEGATIVE) buttons; may be null. */
    public DialogInterface.OnClickListener listener;
}
