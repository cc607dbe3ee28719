/*
 * Dialog button callback that opens the stored URL in an external app through an ACTION_VIEW
 * intent, then finishes the activity whether or not that worked.
 */
package com.torveria.duapp.modules.web.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;

public final class InterceptDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final Activity activity;
    public final String url;

    public InterceptDialogCallback(Activity activity2, String str) {
        this.url = str;
        this.activity = activity2;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction which) {
        String str = this.url;
        Activity activity2 = this.activity;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK. If parsing or starting fails, a toast is shown
            // instead of crashing, and the AOP hook and finish still run afterwards.
            intent.addFlags(268435456);
            intent.setData(Uri.parse(str));
            activity2.startActivity(intent);
        } catch (Exception unused) {
            ToastUtils.showToast("浏览器打开失败");
        }
        ActivityAop.onPreFinish(activity2, "com.torveria.duapp.modules.web.util.WebSafeUtil", "showInterceptDialog$lambda$4$lambda$2");
        activity2.finish();
    }
}
