/*
 * Records whether the page reports the auto-start permission as granted, saving the flag through
 * MmkvUtils and returning the request map unchanged.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * H5传入是否已开启自启动权限
 */
public final class AutoStartPermissionHandler implements JockeyRequestHandler {

    @NotNull
    @Override
    public Map<Object, Object> handleRequest(@NotNull Context context, @NotNull Map<Object, Object> data) {
        Object autoStart = data.get("autoStart");
        Boolean autoStartValue = autoStart instanceof Boolean ? (Boolean) autoStart : null;
        // Only a real Boolean counts: a missing value, or a string such as "true", is saved as
        // false.
        boolean isGranted = autoStartValue != null ? autoStartValue.booleanValue() : false;
        MmkvUtils.put(isGranted, "PERMISSION_ENABLE_AUTO_START", null);
        return (Map<Object, Object>) data;
    }
}
