package com.torveria.duapp.common.helper.update;

import android.os.Build;

import com.torveria.duapp.common.utils.RomInfo;

/**
 * Devices whose own app store delivers this app's updates (BackgroundDownloadStrategy may then show
 * the dialog instead of downloading in the background): HarmonyOS, and the makers with such a store.
 */
public final class RomChecker {

    private RomChecker() {
    }

    public static boolean isChannelRom() {
        return RomInfo.isHarmonyOs();
    }

    public static boolean isChannelVendor() {
        String maker = Build.MANUFACTURER;
        return maker != null && (maker.equalsIgnoreCase("HUAWEI") || maker.equalsIgnoreCase("OPPO")
                || maker.equalsIgnoreCase("Xiaomi"));
    }
}
