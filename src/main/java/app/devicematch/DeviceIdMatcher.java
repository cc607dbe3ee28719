package app.devicematch;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config2.ConfigCenter;
import app.log2.AppLogger;

/**
 * 设备id. Like UserIdMatcher: the config center's device info (ConfigCenterLogger.getDeviceInfo)
 * holds no device id, so a rule on it is reported and never matches.
 */
public final class DeviceIdMatcher implements RuleMatcher {
    @Override
    public final boolean match(@NotNull final MatchContext context, @NotNull final String op, @Nullable final Object value) {
        if (TextUtils.isEmpty(op)) {
            AppLogger.warn("matchDeviceId invalid params");
            ConfigCenter.reportException("matchDeviceId", "invalid params", context + " -- " + op + " -- " + value);
            return false;
        }
        AppLogger.warn("matchDeviceId deviceId empty");
        ConfigCenter.reportException("matchDeviceId", "deviceId empty", "");
        return false;
    }
}
