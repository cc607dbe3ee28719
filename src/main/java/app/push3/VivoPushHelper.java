/*
 * Decides whether vendor push can be used on this device. Only a manufacturer equal to "VIVO",
 * ignoring case, leads to asking the push client whether it is supported; any other maker gets
 * false.
 */
package app.push3;

import android.content.Context;
import android.os.Build;

import app.log2.AppLogger;

import com.vivo.push.PushClient;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class VivoPushHelper {

    public static boolean isVivoPushSupported(@NotNull Context context) {
        String deviceBrand;
        try {
            deviceBrand = Build.MANUFACTURER;
        } catch (Throwable e) {
            // If reading the field fails, the brand falls back to an empty string, which never
            // matches, so the method returns false.
            AppLogger.warn("VVPushHelper: get MANUFACTURER failed - error:" + e.getMessage());
            deviceBrand = "";
        }
        if ("VIVO".equalsIgnoreCase(deviceBrand)) {
            return PushClient.getInstance(context).isSupport();
        }
        return false;
    }
}
