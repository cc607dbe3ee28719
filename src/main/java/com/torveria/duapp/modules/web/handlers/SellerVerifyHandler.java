/*
 * Starts the seller identity check chain. A user-info query leads through SellerCaptchaCallback to
 * sending a code. ShowVerifyDialogCallback then opens the code dialog, VerifyDialogListener
 * submits the code, and WithdrawSmsCallback finally notifies the page through this handler's
 * controller.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.web2.BrowserRequests;

public final class SellerVerifyHandler implements JockeyRequestHandler {

    @Nullable
    public final JsBridgeCallback controller;

    public SellerVerifyHandler(@Nullable AbstractWebViewController abstractWebViewController) {
        this.controller = abstractWebViewController;
    }

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        // Without a controller or a FragmentActivity nothing starts. A null request map is
        // answered with a new empty map.
        if (this.controller != null && (context instanceof FragmentActivity)) {
            FragmentActivity activity = (FragmentActivity) context;
            BrowserRequests.queryByUserIdForApp(new SellerCaptchaCallback(activity, this, map));
        }
        return map == null ? new LinkedHashMap<>() : map;
    }
}
