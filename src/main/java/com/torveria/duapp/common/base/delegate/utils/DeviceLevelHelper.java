/*
 * Decides whether the device is low-end by checking whether its level equals 0. Debug builds may
 * substitute a mock level from developer settings; otherwise the cached DeviceLevelUtil result is
 * used. Any exception or missing result falls back to level -1, which reports not low-end.
 */
package com.torveria.duapp.common.base.delegate.utils;

import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil;
import com.torveria.duapp.common.utils.devicelevel.entities.DeviceLevelResult;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.router.ServiceLocator;

import kotlin.jvm.JvmStatic;

public final class DeviceLevelHelper {
    @JvmStatic
    public static final boolean isLowEndDevice() {
        DeviceLevelResult deviceLever = null;
        try {
            if (EnvFlags.enabled) {
                // 调试包优先使用开发者设置中的模拟等级
                Integer mockDeviceLevel = ServiceLocator.getDeveloperService().getDebugSwitch().getMockDeviceLevel();
                if (mockDeviceLevel != null) {
                    deviceLever = new DeviceLevelResult(mockDeviceLevel.intValue(), "mock", -1);
                }
            }
            if (deviceLever == null) {
                deviceLever = DeviceLevelUtil.cachedResult;
            }
        } catch (Exception e) {
            AppLogger.error(e.toString());
            deviceLever = null;
        }
        // Example: a mock level of 0 gives true, while no cached result gives -1 and false.
        if (deviceLever == null) {
            deviceLever = new DeviceLevelResult(-1, "unknown", -1);
        }
        return deviceLever.getLevel() == 0;
    }
}
