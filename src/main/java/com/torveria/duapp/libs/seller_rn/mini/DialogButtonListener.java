/*
 * Reports which dialog button was pressed by passing (null, key) to a OnceCallback, so only the
 * first button press or cancel reaches React Native. After that, the click is handed to
 * SensorsDataAutoTrackHelper for dialog tracking.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import android.content.DialogInterface;

import com.facebook.react.bridge.Callback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Callback callback;
    public final String key;

    public DialogButtonListener(MiniAppBridge.OnceCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object[] args = new Object[2];
        args[0] = null;
        args[1] = this.key;
        this.callback.invoke(args);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
