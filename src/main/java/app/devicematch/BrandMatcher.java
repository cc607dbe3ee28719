/*
 * Decides whether the device brand satisfies one rule. The brand is read from the "device_brand"
 * entry of the config center logger's device-info map. Comparisons ignore case: eq and ne take one
 * non-empty string, and in takes a JSON array whose elements are compared as text. A missing
 * brand, a wrong data type, an unreadable array or an unknown operator is reported through
 * ConfigCenter.reportException and the result is false.
 */
package app.devicematch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import app.init.ConfigCenterLogger;
import app.log2.AppLogger;
import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;

/**
 * 厂商
 */
public final class BrandMatcher implements RuleMatcher {
    @Override
    public final boolean match(@NotNull MatchContext ctx, @NotNull String matchOp, @Nullable Object matchData) {
        if (TextUtils.isEmpty(matchOp)) {
            AppLogger.warn("matchBrand invalid params");
            ConfigCenter.reportException("matchBrand", "invalid params", ctx + " -- " + matchOp + " -- " + matchData);
            return false;
        }

        // Starts false so every invalid-input branch in the switch yields no match without setting
        // it.
        boolean matches = false;
        final ConfigCenterConfig config = ConfigCenter.getConfig();
        // Device info is read only when the config has a listener; an absent map, a missing key or
        // an empty value all end the check with false just below.
        final Map deviceInfo = config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null;
        final String brand = deviceInfo != null ? (String) deviceInfo.get("device_brand") : null;
        if (TextUtils.isEmpty(brand)) {
            AppLogger.warn("matchBrand brand empty");
            ConfigCenter.reportException("matchBrand", "brand empty", config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null));
            return false;
        }

        if (brand != null) {
            switch (matchOp) {
                case "eq":
                    // 等于
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        // Case is ignored, so a brand of "Samsung" equals the rule "SAMSUNG".
                        matches = StringsKt.equals(brand, (String) matchData, true);
                    } else {
                        AppLogger.warn("matchBrandOp invalid params");
                        ConfigCenter.reportException("matchBrandOp", "invalid params", ctx + " -- " + matchData);
                    }
                    break;
                case "ne":
                    // 不等于
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        // Also case-insensitive, so ne is false for "samsung" against "Samsung";
                        // an empty or non-string rule leaves the result false, not true.
                        matches = !StringsKt.equals(brand, (String) matchData, true);
                    } else {
                        AppLogger.warn("matchBrandOp invalid params");
                        ConfigCenter.reportException("matchBrandOp", "invalid params", ctx + " -- " + matchData);
                    }
                    break;
                case "in":
                    // 在列表中
                    if (matchData instanceof JSONArray) {
                        try {
                            final List<String> data = new ArrayList<>();
                            // Each element is converted with toString, so a number 5 is compared
                            // as "5"; an empty array leaves matches false.
                            for (int i = 0, len = ((JSONArray) matchData).length(); i < len; i++) {
                                data.add(((JSONArray) matchData).get(i).toString());
                            }

                            if (!data.isEmpty()) {
                                for (final String value : data) {
                                    if (StringsKt.equals(value, brand, true)) {
                                        matches = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Every element is collected before matching starts, so a failure
                            // reading any element means no match at all, even if another element
                            // equals the brand.
                            AppLogger.error("matchBrandIN json config convert error", e);
                            ConfigCenter.reportException("matchBrandIN", e.getMessage(), e + " -- " + ctx + " -- " + matchData);
                        }
                    } else {
                        AppLogger.warn("matchBrandIN invalid params");
                        ConfigCenter.reportException("matchBrandIN", "invalid params", ctx + " -- " + matchData);
                    }
                    break;
                // Only a non-empty string rule is reported as an invalid operator; any other data,
                // such as a JSON array given with an unknown operator, is reported as invalid
                // params instead.
                default:
                    // 参数先于操作符校验
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        ConfigCenter.reportException("matchBrandOp", "invalid op", ctx + " -- " + matchOp);
                    } else {
                        AppLogger.warn("matchBrandOp invalid params");
                        ConfigCenter.reportException("matchBrandOp", "invalid params", ctx + " -- " + matchData);
                    }
            }
        }

        return matches;
    }
}
