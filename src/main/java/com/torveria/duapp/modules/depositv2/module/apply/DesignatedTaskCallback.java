/*
 * Handles a string reply for the designated-task screen. The base toast-error callback runs its
 * success handling first, and then a non-null reply is passed to RouterHelper.openBrowser with the
 * held activity.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import android.content.Context;

import app.router.RouterHelper;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class DesignatedTaskCallback extends ToastErrorCallback<String> {
    public final DepositDesignatedTaskActivity activity;

    public DesignatedTaskCallback(DepositDesignatedTaskActivity depositDesignatedTaskActivity, Context context) {
        super(context);
        this.activity = depositDesignatedTaskActivity;
    }

    @Override
    public final void onSuccess(String obj) {
        String str = (String) obj;
        super.onSuccess(str);
        // A null reply opens nothing, but the base success handling has already run.
        if (str != null) {
            DepositDesignatedTaskActivity depositDesignatedTaskActivity = this.activity;
            RouterHelper.openBrowser(depositDesignatedTaskActivity, str);
        }
    }
}
