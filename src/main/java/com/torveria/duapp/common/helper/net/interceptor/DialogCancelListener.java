package com.torveria.duapp.common.helper.net.interceptor;

import android.app.Activity;
import android.content.DialogInterface;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

/**
 * Cancel listener of the external-link alert (WebUrlSecurity.showExternalLinkAlert): the page was
 * opened only to leave for the link, so cancelling the alert closes it, as the positive button's
 * InterceptDialogCallback does after opening the browser.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.web.util.WebUrlSecurity", "showExternalLinkAlert");
        activity.finish();
    }
}
