package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device as the tracking logs name it: a random id made on first use and kept in the app's
 * preferences, and the app's version name.
 */
public final class DeviceInfoHelper {
    private static final String PREFS = "du_device_info";
    private static final String KEY_UUID = "device_uuid";
    private static volatile String deviceUuid;

    private DeviceInfoHelper() {
    }

    public static String getDeviceUuid(Context context) {
        if (!TextUtils.isEmpty(deviceUuid)) {
            return deviceUuid;
        }
        synchronized (DeviceInfoHelper.class) {
            if (TextUtils.isEmpty(deviceUuid)) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String uuid = prefs.getString(KEY_UUID, "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_UUID, uuid).apply();
                }
                deviceUuid = uuid;
            }
        }
        return deviceUuid;
    }

    public static String getAppVersion(Context context) {
        return com.torveria.duapp.common.helper.DeviceInfoHelper.getVersionName(context);
    }

    /** The device's description for the pay risk payload: its brand and model, e.g. "Xiaomi M2012K11AC". */
    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL;
    }
}
