/*
 * Supplies the device UUID held by DataStatistics. When that UUID is null or empty, it calls
 * initDeviceInfo with an empty string first, so the value is filled lazily on the first get().
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.text.TextUtils;

import logger.DeviceIdProvider;
import tracking.DataStatistics;

import org.jetbrains.annotations.NotNull;

public final class SessionIdProvider implements DeviceIdProvider {
    @NotNull
    @Override
    public final String get() {
        if (TextUtils.isEmpty(DataStatistics.deviceUuid)) {
            DataStatistics.initDeviceInfo("");
        }
        return DataStatistics.deviceUuid;
    }
}
