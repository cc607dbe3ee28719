/*
 * Holds process-wide analytics values in static fields. sendCommonProperties turns them into one
 * string map and hands it to PeldalioAnalyzeFactory.instance.registerCommonProperties. Callers set
 * the fields and then set initialized to true; before that, sendCommonProperties returns without
 * doing anything. On each send it fills a missing deviceId from the secure android_id setting,
 * which also derives sessionId. It also fills a missing buildNumber from manifest meta-data and
 * rebuilds userAgent, using getAppVersion for the version part.
 */
package analytics2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide analytics fields. sendCommonProperties copies them into the common property map
 * registered with PeldalioAnalyzeFactory.
 */
public final class CommonAnalyticsParams {

    /**
     * Needed for the android_id lookup, the manifest meta-data read and the version name; while
     * null, those values fall back to empty.
     */
    @Nullable
    public static Application app = null;

    @NotNull
    public static String channel = "";

    @NotNull
    public static String deviceId = "";

    @NotNull
    public static String sessionId = "";

    @Nullable
    public static String buildNumber = "";

    @NotNull
    public static String userId = "";

    public static int visitMode = 0;

    /**
     * 1 while a seller is signed in, 0 after sign-out.
     */
    public static int userType = 0;

    @NotNull
    public static String oaid = "";

    @NotNull
    public static String imei = "";

    @NotNull
    public static String shumeiId = "";

    @NotNull
    public static String userAgent = "";

    @NotNull
    public static String secretKey = "";

    public static boolean backgroundTracking = false;

    public static boolean foldable = false;

    public static boolean pad = false;

    /**
     * Gate for sendCommonProperties; while false the call returns at once and nothing is
     * registered.
     */
    public static boolean initialized = false;

    /**
     * These entries are copied in last, so a key matching a built-in key such as user_type
     * replaces its value.
     */
    @NotNull
    public static final ConcurrentHashMap<String, String> extraParams = new ConcurrentHashMap<>();

    @NotNull
    public static String apiEnv = "";


    public static void sendCommonProperties() {
        if (!initialized) {
            return;
        }
        // sessionId is regenerated only on this path, when deviceId is empty; for example,
        // deviceId abc at time 12345 gives the session id abc12345.
        if (TextUtils.isEmpty(CommonAnalyticsParams.deviceId)) {
            String androidId = CommonAnalyticsParams.app == null ? "" : PrivacyApiAsm.getSecureString(
                    app.getContentResolver(),
                    "android_id"
            );

            CommonAnalyticsParams.deviceId = androidId == null ? "" : androidId;
            sessionId = CommonAnalyticsParams.deviceId + System.currentTimeMillis();
        }
        // Also catches a null buildNumber, which matters because the ConcurrentHashMap below
        // rejects null values. If the meta-data has no buildNumber key, String.valueOf turns the
        // null lookup into the text null, and that text is then kept.
        if (TextUtils.isEmpty(buildNumber)) {
            String value = "";
            if (app != null) {
                PackageManager pm = app.getPackageManager();
                String packageName = app.getPackageName();
                try {
                    value = String.valueOf(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                            .metaData.get("buildNumber"));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            buildNumber = value;
        }
        // A non-empty UserAgentHolder.userAgent wins; otherwise the agent is built from the app's
        // versionName and Build.VERSION.RELEASE, and it is recomputed on every call.
        String ua = !TextUtils.isEmpty(UserAgentHolder.userAgent) ? UserAgentHolder.userAgent : "/duapp/" + (app == null ? "" : getAppVersion(
                app))
                + "(android;" + Build.VERSION.RELEASE + ")";
        userAgent = ua == null ? "" : ua;

        ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
        properties.put("dw_userid", userId);
        properties.put("visit_mode", visitMode + "");
        properties.put("user_type", userType + "");
        properties.put("app_build", buildNumber);
        properties.put("session_id", sessionId);
        properties.put("oaid", oaid);
        properties.put("imei", imei);
        properties.put("shumei_id", shumeiId);
        properties.put("device_uuid", deviceId);
        // The same deviceId goes out under both device_uuid and android_id.
        properties.put("android_id", deviceId);
        properties.put("android_channel", channel);
        properties.put("android_second_channel", "");
        properties.put("user_agent", userAgent);
        properties.put("sk", secretKey);
        properties.put("is_background_tracking", backgroundTracking ? "1" : "0");
        properties.put("if_foldable", foldable ? "1" : "0");
        properties.put("if_pad", pad ? "1" : "0");
        properties.put("if_car", "0");
        // apiEnv is added only when non-empty, so an empty value leaves the key out rather than
        // sending an empty string.
        if (apiEnv.length() > 0) {
            properties.put("apiEnv", apiEnv);
        }

        if (!extraParams.isEmpty()) {
            properties.putAll(extraParams);
        }
        PeldalioAnalyzeFactory.instance.registerCommonProperties(properties);
    }


    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * fails.
     */
    @NotNull
    private static String getAppVersion(@NotNull Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

}
