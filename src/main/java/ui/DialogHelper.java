/*
 * Builds an AlertDialog from a DialogParams and shows it. show checks the activity, then, on the
 * activity's UI thread, sets the message, cancelability, buttons and title. When
 * params.showCloseButton is set, a close mark in a custom title row dismisses the dialog. dp turns
 * density-independent sizes into pixels for that row.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.StringUtil;
import dialog.DialogParams;

/**
 * Shows the alert dialogs the app builds from DialogParams.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Shows the dialog over params.activity, on its UI thread (at once when called there). Nothing
     * is shown when there is no activity or it is finishing.
     */
    public static void show(final DialogParams params) {
        final Activity activity = params.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The check is repeated because the task may run later, after the activity has started
            // finishing.
            if (activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage(params.content)
                    .setCancelable(params.cancelable);
            // A button is added only when its text is non-null and non-empty. Both buttons share
            // params.listener, which tells them apart by the button argument it receives.
            if (!StringUtil.isNullOrEmpty(params.confirmText)) {
                builder.setPositiveButton(params.confirmText, params.listener);
            }
            if (!StringUtil.isNullOrEmpty(params.cancelText)) {
                builder.setNegativeButton(params.cancelText, params.listener);
            }
            TextView closeMark = null;
            if (params.showCloseButton) {
                // A title row with the close mark at its end stands in for the plain title.
                LinearLayout titleRow = new LinearLayout(activity);
                titleRow.setOrientation(LinearLayout.HORIZONTAL);
                titleRow.setGravity(Gravity.CENTER_VERTICAL);
                int padding = dp(activity, 16);
                // The left padding is one and a half times the rest: 24 dp against 16 dp at the
                // top and right, and none at the bottom.
                titleRow.setPadding(padding * 3 / 2, padding, padding, 0);
                TextView titleView = new TextView(activity);
                titleView.setText(params.title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // Zero width with weight 1 lets the title take all the space the close mark, kept
                // at its natural width, leaves.
                titleRow.addView(titleView, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                closeMark = new TextView(activity);
                closeMark.setText("\u2715");
                closeMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                closeMark.setPadding(padding / 2, 0, padding / 2, 0);
                closeMark.setContentDescription("close");
                titleRow.addView(closeMark, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                builder.setCustomTitle(titleRow);
            } else {
                builder.setTitle(params.title);
            }
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            // closeMark exists only on the custom-title branch, and its listener needs the dialog,
            // so it is attached after create.
            if (closeMark != null) {
                closeMark.setOnClickListener(v -> dialog.dismiss());
            }
            dialog.show();
        });
    }

    /**
     * Rounds value times the display density, e.g. 16 at density 2.75 gives 44 pixels.
     */
    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
