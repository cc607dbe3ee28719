/*
 * Builds the reminder dialog for a hot update. createDialog reads six strings from the update's
 * extra-info JSON, each defaulting to an empty string when the JSON or the key is absent. It fills
 * an AppUpdateReminderDialog with the title, the update content as its message and the button
 * texts, and wires DuHotCheckNotifier$1 as the positive handler. DuHotUpdateClient sets
 * cancelCallback on the notifier, and the negative handler reads it only at click time.
 */
package com.torveria.duapp.common.helper.update.hot;

import android.app.Activity;
import android.app.Dialog;

import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;

import org.json.JSONObject;

import app.update.AbstractUpdateHandler;

public final class DuHotCheckNotifier extends AbstractUpdateHandler {
    /**
     * This may stay null, in which case a cancel only reaches the UpdateCallback2 listener.
     */
    public DuHotCancelCallback cancelCallback;

    @Override
    public final Dialog createDialog(Activity activity) {
        JSONObject jObj = this.update.getExtraInfo();
        String updateId = "";
        if (jObj != null) {
            updateId = jObj.optString("updateId", updateId);
        }
        String updateType = "";
        if (jObj != null) {
            updateType = jObj.optString("updateType", updateType);
        }
        String updateTitle = "";
        if (jObj != null) {
            updateTitle = jObj.optString("updateTitle", updateTitle);
        }
        String positiveText = "";
        if (jObj != null) {
            positiveText = jObj.optString("positiveText", positiveText);
        }
        String negativeText = "";
        if (jObj != null) {
            // The text is looked up under the key "nagetiveText", so the payload must carry that
            // exact key for the label to be filled.
            negativeText = jObj.optString("nagetiveText", negativeText);
        }
        String sourceName = "";
        if (jObj != null) {
            sourceName = jObj.optString("sourceName", sourceName);
        }
        AppUpdateReminderDialog dialog = new AppUpdateReminderDialog(activity);
        dialog.showClose = false;
        dialog.closeClickListener = null;
        dialog.title = updateTitle;
        dialog.message = update.getUpdateContent();
        DuHotCheckNotifier$1 positiveClickListener =
                new DuHotCheckNotifier$1(dialog, this, updateTitle, positiveText, updateType, sourceName, updateId);
        dialog.positiveText = positiveText;
        dialog.positiveClickListener = positiveClickListener;
        // A forced update gets no negative text or listener. With setCancelable(false) below, the
        // back key and outside touches do not close the dialog either.
        if (!update.isForced()) {
            DuHotCheckNotifier$2 negativeClickListener =
                    new DuHotCheckNotifier$2(dialog, this, updateTitle, negativeText, updateType, sourceName, updateId);
            dialog.negativeText = negativeText;
            dialog.negativeClickListener = negativeClickListener;
        }
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DuHotCheckNotifier$NoOpShowListener());
        return dialog;
    }
}
