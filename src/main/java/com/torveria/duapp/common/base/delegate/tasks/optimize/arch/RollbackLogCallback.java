/*
 * Rollback SDK logger that turns each event into a string map tagged with the threshold and rate
 * it was created with, the device bitness and the last stored app version, then logs it.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import java.util.HashMap;

import app.log2.AppLogger;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.rollbackSdk.RollbackLogger;
import maps.MapBuilder2;

import org.jetbrains.annotations.NotNull;

public final class RollbackLogCallback implements RollbackLogger {
    public final float threshold;
    public final double rate;

    public RollbackLogCallback(float threshold, double rate) {
        this.threshold = threshold;
        this.rate = rate;
    }


    @Override
    public final void onEvent(int level, @NotNull String message, @NotNull String... values) {

        HashMap<String, String> data = MapBuilder2.of(
                "section", "RollbackSdk",
                "c_String1", message
        );
        data.put("c_String2", String.valueOf(threshold));
        data.put("c_String3", String.valueOf(rate));
        // Extra values fill numbered keys from c_String4 upward, so two values land in c_String4
        // and c_String5 and never overwrite c_String1 to c_String3.
        int index = 0;
        for (String value : values) {
            // extra values start at c_String4
            data.put("c_String" + (index + 4), value);
            index++;
        }
        data.put("is64Bit", DeviceIdentity.getInstance().is64Bit() ? "1" : "0");
        // Reads last_version_name through MmkvUtils, with an empty string as the default.
        data.put("last_app_version", MmkvUtils.getMMKV(null).getString("last_version_name", ""));
        // Only levels above 3 go through the extra crash-log upload; every level is still logged locally
        // below.
        if (level > 3) {
            com.torvivia.core.codec.CrashReporter.sendCrashLog(data);
        }
        AppLogger.tag("rollbackInfo").info(String.valueOf(data));
    }
}
