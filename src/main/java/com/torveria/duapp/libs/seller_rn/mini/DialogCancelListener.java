/*
 * Reports a cancelled dialog as (null, "cancel") through a OnceCallback shared with the button
 * listeners, so nothing is sent if a button has already reported.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MiniAppBridge.OnceCallback callback;

    public DialogCancelListener(MiniAppBridge.OnceCallback callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Object[] args = new Object[2];
        args[0] = null;
        args[1] = "cancel";
        this.callback.invoke(args);
    }
}
