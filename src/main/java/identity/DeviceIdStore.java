package identity;

import android.content.Context;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import java.util.UUID;

import prefs.AppPreferences;

/**
 * The ids analytics sends for this install: deviceId is the system's android id (read through the
 * privacy api layer), uniqueId a random id made on the first load and kept in the app's
 * preferences, so it stays for the install's life.
 */
public final class DeviceIdStore {

    private static final String KEY_UNIQUE_ID = "du_unique_id";

    public static volatile String deviceId;
    public static volatile String uniqueId;

    private DeviceIdStore() {
    }

    /**
     * Loads both ids; fallbackId stands for the android id when the system gives none.
     */
    public static synchronized void load(String fallbackId) {
        Context context = DuDCGlobal.getContext();
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = context == null ? null
                    : PrivacyApiAsm.getSecureString(context.getContentResolver(), "android_id");
            deviceId = TextUtils.isEmpty(androidId) ? fallbackId : androidId;
        }
        if (TextUtils.isEmpty(uniqueId) && AppPreferences.preferences != null) {
            String stored = AppPreferences.preferences.getString(KEY_UNIQUE_ID, null);
            if (TextUtils.isEmpty(stored)) {
                stored = UUID.randomUUID().toString();
                AppPreferences.preferences.edit().putString(KEY_UNIQUE_ID, stored).apply();
            }
            uniqueId = stored;
        }
    }
}
