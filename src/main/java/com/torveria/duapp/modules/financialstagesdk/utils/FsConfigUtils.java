/*
 * Reads the "v550_pay_float" value from the configured UrlResolver with "0" as the default. It
 * also returns "0" when no resolver is configured or the resolver returns null.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import app.bridge.UrlResolver;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

public final class FsConfigUtils {
    public static String getPayFloat() {
        UrlResolver configProvider = FinancialStageKit.config.configTask;
        String payFloat = "0";
        if (configProvider != null) {
            String value = configProvider.resolve("v550_pay_float", "0");
            if (value != null) {
                payFloat = value;
            }
        }
        return payFloat;
    }
}
