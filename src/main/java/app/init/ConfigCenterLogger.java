package app.init;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigCenter;

/**
 * The config center's device source. Rules match against getDeviceInfo(): device_model,
 * device_brand, device_os_version (the API level) and build (the app's version name, "5.3.0").
 */
public final class ConfigCenterLogger {

    public static Map<String, String> getDeviceInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("device_model", Build.MODEL);
        info.put("device_brand", Build.BRAND);
        info.put("device_os_version", String.valueOf(Build.VERSION.SDK_INT));
        Application application = ConfigCenter.getConfig().application;
        if (application != null) {
            try {
                PackageInfo packageInfo = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), 0);
                info.put("build", packageInfo.versionName);
            } catch (Exception ignored) {
                // Without a version the build rules do not match.
            }
        }
        return info;
    }
}
