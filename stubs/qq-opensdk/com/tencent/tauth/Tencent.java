// Stand-in for the QQ open SDK (not served by the registry): the members the project calls.
// It finds whether the QQ app is installed through the package manager; it has no link to QQ,
// so every share or publish ends in the listener's onError, and no activity result is handled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final int ERROR_UNAVAILABLE = -6;

    private static boolean permissionGranted;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context, String authority) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        if (appId == null || context == null) {
            return null;
        }
        return new Tencent(appId, context, authority);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        Context c = context != null ? context : this.context;
        try {
            c.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "shareToQQ");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "shareToQzone");
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "publishToQzone");
    }

    /** Returns whether the result belonged to the SDK; this stand-in starts no SDK activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void fail(IUiListener listener, String call) {
        if (listener != null) {
            String detail = permissionGranted ? "no QQ SDK in this build" : "permission not granted";
            listener.onError(new UiError(ERROR_UNAVAILABLE, call + " unavailable", detail));
        }
    }
}
