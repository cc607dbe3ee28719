/*
 * JS bridge handler that acts on a non-empty "token" string by sending a Native2RN_joinSuccess
 * message through the React Native service and then finishing the host activity. The token is only
 * checked for presence and is not forwarded. A missing, non-string or empty token is logged as an
 * error, and the activity stays open.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.router.ServiceLocator;

public final class LoginAfterJoinHandler implements JockeyRequestHandler {
    @Nullable
    public final Activity activity;
    @Nullable
    public JsBridgeCallback webCallback;

    public LoginAfterJoinHandler(@Nullable AbstractWebViewController abstractWebViewController, @Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        Object obj = map != null ? map.get("token") : null;
        String str = obj instanceof String ? (String) obj : null;
        if (str == null || str.length() == 0) {
            AppLogger.tag("LoginAfterJoinHandler").errorWithThrowable("token is null", null);
        } else {
            Bundle bundle = new Bundle();
            AppLogger.tag("LoginAfterJoinHandler").info("token received");
            bundle.putString("name", "Native2RN_joinSuccess");
            // The message name travels in the bundle's "name" key and is delivered through the
            // onMessageReceive channel.
            ServiceLocator.getReactNativeService().openReactNative(bundle, "onMessageReceive");
            Activity activity = this.activity;
            if (activity != null) {
                // The finish is reported to ActivityAop first, labelled with this handler's class
                // and doPerform.
                ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.web.handlers.defaults.LoginAfterJoinHandler", "doPerform");
                activity.finish();
            }
        }
        return map;
    }
}
