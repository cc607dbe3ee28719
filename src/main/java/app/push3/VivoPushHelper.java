package app.push3;

import android.content.Context;
import android.os.Build;

import androidx.camera.camera2.internal.h1_2;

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
            AppLogger.warn(h1_2.a("VVPushHelper: get MANUFACTURER failed - error:", e.getMessage()));
            deviceBrand = "";
        }
        if ("VIVO".equalsIgnoreCase(deviceBrand)) {
            return PushClient.getInstance(context).isSupport();
        }
        return false;
    }
}
