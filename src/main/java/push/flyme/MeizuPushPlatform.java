/*
 * Meizu push integration behind the PushPlatform interface. isSupported reads
 * android.os.SystemProperties by reflection to decide whether the device is a Meizu and whether
 * its Flyme build is new enough. init registers the two broadcast receivers of the Meizu push SDK,
 * then calls PushManager.register with the app id and key read from manifest meta-data. getPushId
 * only maps a null id from PushManager to an empty string.
 */
package push.flyme;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.MzPushSystemReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.torveria.duapp.libs.dupush.platform.meizu.MZPushReceiver;

import java.util.Arrays;
import java.util.List;

import app.log2.AppLogger;
import app.message.PushPlatform;
import app.message.PushRegisterResult;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MeizuPushPlatform implements PushPlatform {

    @Override
    public final boolean isSupported(@NotNull Context context) {
        boolean supported = true;
        // Any break out of checkDevice, including a reflection failure in the device check, lands
        // on the shared "not support meizu" log and returns false; only a passing version check
        // returns from inside.
        checkDevice: {
            try {
                Class cls = Class.forName("android.os.SystemProperties");
                // A non-empty ro.meizu.product.model marks a Meizu device; when it is empty,
                // Build.BRAND must equal one of two accepted brand strings, ignoring case.
                if (TextUtils.isEmpty((String) cls.getMethod("get", Arrays.copyOf(new Class[]{String.class}, 1))
                        .invoke(cls, Arrays.copyOf(new Object[]{"ro.meizu.product.model"}, 1)))) {
                    String brand = Build.BRAND;
                    if (!StringsKt.equals("meizu", brand, true) && !StringsKt.equals("22c4185e", brand, true)) {
                        break checkDevice;
                    }
                }
            } catch (Throwable th) {
                AppLogger.error("meizu: t=" + th.getMessage());
                break checkDevice;
            }
            int versionSupported;
            checkVersion: {
                try {
                    Class cls2 = Class.forName("android.os.SystemProperties");
                    String displayId = (String) cls2.getDeclaredMethod("get", Arrays.copyOf(new Class[]{String.class}, 1))
                            .invoke(cls2, Arrays.copyOf(new Object[]{"ro.build.display.id"}, 1));
                    if (!TextUtils.isEmpty(displayId)) {
                        if (!StringsKt.contains(displayId, "OS", false)) {
                            if (StringsKt.compareTo(displayId, "Flyme 5.1.11.1A", false) >= 0) {
                                versionSupported = 1;
                                break checkVersion;
                            }
                            // Major version is the first number of the second space-separated part
                            String version = (String) CollectionsKt.getOrNull(StringsKt.split(displayId, new String[]{" "}, false, 0), 1);
                            List versionParts;
                            String major;
                            Integer majorNumber;
                            int majorVersion;
                            // A missing token or a non-numeric major falls back to 0 and fails the
                            // > 5 test; "Flyme 10.0.1" gives token "10.0.1", major 10, so it is
                            // supported.
                            if (version != null && (versionParts = StringsKt.split(version, new String[]{"."}, false, 0)) != null
                                    && (major = (String) CollectionsKt.getOrNull(versionParts, 0)) != null
                                    && (majorNumber = StringsKt.toIntOrNull(major)) != null) {
                                majorVersion = majorNumber;
                            } else {
                                majorVersion = 0;
                            }
                            if (majorVersion > 5) {
                                versionSupported = 1;
                                break checkVersion;
                            }
                        }
                        // Reached when the numeric check failed or the id contains "OS". Ids
                        // without "OS" are rejected here, while "OS" ids only get the string
                        // comparison: "Flyme OS 4.5" fails and "Flyme OS 5.2" passes.
                        if (!StringsKt.contains(displayId, "OS", false)) {
                            versionSupported = 0;
                        } else if (StringsKt.compareTo(displayId, "Flyme OS 5.1.11.1A", false) < 0) {
                            versionSupported = 0;
                        } else {
                            versionSupported = 1;
                        }
                    } else {
                        versionSupported = 0;
                    }
                } catch (Throwable th) {
                    AppLogger.error("meizu: t=" + th.getMessage());
                    versionSupported = 0;
                }
            }
            // supported is still true at this point, so this returns true.
            if (versionSupported != 0) {
                return supported;
            }
        }
        AppLogger.tag("MZPushHelper").debug("not support meizu", null);
        return false;
    }

    @Override
    @NotNull
    public final String getPushId(@NotNull Context context) {
        String pushId = PushManager.getPushId(context);
        return pushId != null ? pushId : "";
    }

    @Override
    @NotNull
    public final PushRegisterResult register(@NotNull Context context, long timeout) {
        // Returns at once with a result built from 0 and two nulls; the PushManager.register call
        // happens in init.
        return new PushRegisterResult(0, null, null);
    }

    @Override
    @NotNull
    public final String getPlatform() {
        return "flyme";
    }

    @Override
    public final void init(@NotNull Context context) {
        MzPushSystemReceiver systemReceiver = new MzPushSystemReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meizu.flyme.push.intent.PUSH_SYSTEM");
        // API 33 introduced the registerReceiver overloads that take RECEIVER_EXPORTED. Exporting
        // lets broadcasts from other apps reach the receiver, and the permission argument only
        // accepts senders holding com.meizu.flyme.permission.PUSH.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(systemReceiver, intentFilter, "com.meizu.flyme.permission.PUSH", null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(systemReceiver, intentFilter, "com.meizu.flyme.permission.PUSH", null);
        }
        MZPushReceiver pushReceiver = new MZPushReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.meizu.flyme.push.intent.MESSAGE");
        intentFilter2.addAction("com.meizu.flyme.push.intent.REGISTER.FEEDBACK");
        intentFilter2.addAction("com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK");
        intentFilter2.addAction("com.meizu.c2dm.intent.REGISTRATION");
        intentFilter2.addAction("com.meizu.c2dm.intent.RECEIVE");
        // Intents that carry this app's package name as a category can match only because that
        // category is listed here.
        intentFilter2.addCategory(context.getPackageName());
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(pushReceiver, intentFilter2, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(pushReceiver, intentFilter2);
        }
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            }
        } catch (Exception ignored) {
        }
        // bundle stays null if the lookup threw or there is no meta-data; init then ends without
        // registering or logging.
        if (bundle != null) {
            String string = bundle.getString("MEIZU_APPID");
            String str = null;
            // replace removes every "MZ-", not only a leading one, so "MZ-abc" becomes "abc"; the
            // id is stored in MeizuConfig even if the key later turns out to be missing.
            MeizuConfig.appId = string != null ? StringsKt.replace(string, "MZ-", "", false) : null;
            String string2 = bundle.getString("MEIZU_APPKEY");
            if (string2 != null) {
                str = StringsKt.replace(string2, "MZ-", "", false);
            }
            String appId = MeizuConfig.appId;
            // Both values are required; getString returns null for an absent key or a non-string
            // value such as a numeric meta-data entry.
            if (appId == null || str == null) {
                AppLogger.error("meizu: appid or appkey was empty");
            } else {
                PushManager.register(context, appId, str);
            }
        }
    }
}
