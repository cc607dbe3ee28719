/*
 * Keeps one process-wide helper for device and app identity values, each cached after its first
 * lookup. getInstance creates the shared instance lazily with double-checked locking on the
 * volatile field, and the instance holds only the application context. The version name is cached
 * in a static and the Android ID in the instance, and each is looked up again on a miss.
 */
package com.torveria.duapp.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;

public final class DeviceInfoHelper {
    public static volatile DeviceInfoHelper instance;
    public static String versionName = "";
    public String androidIdCache;
    public final Context appContext;

    public DeviceInfoHelper(Context context) {
        // Only the application context is kept, so this long-lived object does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        // Any direct construction also replaces the shared instance returned by getInstance.
        instance = this;
    }

    public static String getVersionName(Context context) {
        // An empty cache counts as a miss, so a lookup that yields an empty or null name is
        // repeated on every call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        String name;
        if (packageInfo != null) {
            name = packageInfo.versionName;
        } else {
            name = "";
        }
        versionName = name;
        return name;
    }

    public static DeviceInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (instance == null) {
                    instance = new DeviceInfoHelper(context);
                }
            }
        }
        return instance;
    }

    @Deprecated
    @SuppressLint({"CheckResult", "MissingPermission", "HardwareIds"})
    public final String getAndroidId() {
        // Only a non-null ID is cached; a null result is looked up again on the next call.
        String str = this.androidIdCache;
        if (str != null) {
            return str;
        }
        this.androidIdCache = PrivacyApiAsm.getSecureString(this.appContext.getContentResolver(), "android_id");
        return this.androidIdCache;
    }
}
