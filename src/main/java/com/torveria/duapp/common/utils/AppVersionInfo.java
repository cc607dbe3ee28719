package com.torveria.duapp.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

/**
 * App version facts: name and code, whether this launch is a first install or an update (kept in
 * MMKV), fixed font scale, and a copy-to-clipboard helper.
 */
public final class AppVersionInfo {
    /** Hardware name placeholder until it is looked up. */
    public static String unknownPlaceholder = "unknown";
    public static int invalidCode = -1;
    public static long invalidTime = -1L;
    /** 0 until read; 1: the first installed version differs from this one; 2: it is this one. */
    public static int firstVersionState;
    /** When set, ScreenUtils.toPxByMode converts as dp, so sizes ignore the system font scale. */
    public static boolean fontScaleEnabled;

    /** -1 until computed: 0 same version as last launch, 1 first install, 2 updated. */
    private static int versionState = -1;

    private AppVersionInfo() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        if (info == null) {
            return invalidCode;
        }
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /** The last part of the version name ("5.20.1" gives "1"). */
    public static String getBuildNumber(Context context) {
        String name = getVersionName(context);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : name;
    }

    public static String getBuildType(Context context, boolean debug) {
        return debug ? "debug" : "release";
    }

    /**
     * Compares this version with the one stored at the last launch, once per process, and stores
     * this one: 1 on a first install, 2 after an update, 0 otherwise.
     */
    public static synchronized int updateVersionState(Context context) {
        if (versionState >= 0) {
            return versionState;
        }
        String current = getVersionName(context);
        String last = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("last_version_name", "");
        if (last == null || last.isEmpty()) {
            versionState = 1;
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("first_version_name", current);
        } else if (!last.equals(current)) {
            versionState = 2;
        } else {
            versionState = 0;
        }
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("last_version_name", current);
        return versionState;
    }

    /** Copies the text to the clipboard and says so. */
    public static void reportEvent(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /** A context whose configuration has font scale 1, so text keeps its designed size. */
    public static Context resetFontScale(Context context) {
        if (context == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale == 1.0f) {
            return context;
        }
        Configuration fixed = new Configuration(configuration);
        fixed.fontScale = 1.0f;
        return context.createConfigurationContext(fixed);
    }

    @SuppressWarnings("deprecation")
    public static void resetFontScaleIfNeeded(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
    }
}
