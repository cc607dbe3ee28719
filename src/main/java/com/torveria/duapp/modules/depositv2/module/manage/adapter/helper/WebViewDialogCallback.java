/*
 * Holds one target object for two callbacks. A dialog button click opens the merchant application
 * with true, and a web-view id callback stores the received id on the target. The two methods cast
 * target differently, to Context and to DuPoolWebView, so each role needs a target of the matching
 * type.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.libs.web.view.DuPoolWebView;

import app.router.RouterHelper;
import web.config.WebViewIdListener;

public final class WebViewDialogCallback
        implements MaterialDialog.SingleButtonCallback, WebViewIdListener {

    public final Object target;

    public WebViewDialogCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onWebViewId(String theWebviewId) {
        ((DuPoolWebView) target).setTheWebviewId(theWebviewId);
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // Called from the positive button of BiddingValidCallback's identity-completion dialog,
        // where target is the callback's Context.
        RouterHelper.openMerchantApply((Context) target, true);
    }
}
