/*
 * Shows or dismisses a dialog only while the Activity behind its context is alive. It finds that
 * Activity by unwrapping ContextThemeWrapper layers.
 */
package app.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import logging.Logger2;

final public class DialogUtils {
    public static void dismissSafely(Dialog dlg) {
        if (dlg != null && dlg.isShowing()) {
            Context context = dlg.getContext();

            Activity activity;
            // Follows getBaseContext through wrappers; a context that is neither an Activity nor a
            // wrapper ends the search with no activity.
            while (true) {
                if (context instanceof Activity) {
                    activity = (Activity)context;
                    break;
                }

                if (!(context instanceof ContextThemeWrapper)) {
                    activity = null;
                    break;
                }

                context = ((ContextThemeWrapper)context).getBaseContext();
            }

            // If no activity is found, or it is finishing, the dialog is left showing.
            if (activity != null && !activity.isFinishing()) {
                dlg.dismiss();
            }
        }

    }

    /**
     * Unwraps the context the same way as dismissSafely, but leaves the liveness check to
     * SafetyUtil instead of isFinishing.
     */
    public static void showSafely(Dialog dlg) {
        if (dlg != null && !dlg.isShowing()) {
            Context context1 = dlg.getContext();

            Activity activity;
            while (true) {
                if (context1 instanceof Activity) {
                    activity = (Activity)context1;
                    break;
                }

                if (context1 instanceof ContextThemeWrapper) {
                    Context context = ((ContextThemeWrapper)context1).getBaseContext();
                    context1 = context;
                } else {
                    activity = null;
                    break;
                }
            }

            // When SafetyUtil rejects the activity, which may be null, the show is skipped and a
            // log line is written.
            if (!app.safety.SafetyUtil.isActivityAlive(activity)) {
                Logger2.log("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
                return;
            }

            dlg.show();
        }

    }
}
