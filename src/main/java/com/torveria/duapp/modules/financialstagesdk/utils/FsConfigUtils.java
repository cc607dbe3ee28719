package com.torveria.duapp.modules.financialstagesdk.utils;

import bridge.ConfigProvider;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

public final class FsConfigUtils {
    public static String getPayFloat() {
        ConfigProvider configProvider = FinancialStageKit.config.configProvider;
        // "0" is used when no provider is configured or it returns null.
        String payFloat = "0";
        if (configProvider != null) {
            String value = configProvider.resolveConfig("v550_pay_float", "0");
            if (value != null) {
                payFloat = value;
            }
        }
        return payFloat;
    }
}
