/*
 * Checks the device model against one rule. The model is taken from the "device_model" entry of
 * the device-info map that the config center logger supplies. Operators eq and ne compare it with
 * a single non-empty string, and in compares it with each element of a JSON array, all ignoring
 * case. A blank model, rule data of the wrong type, an array that cannot be read or an unknown
 * operator is reported through ConfigCenter.reportException and gives false.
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
 * 型号
 */
public final class ModelMatcher implements RuleMatcher {
    @Override
    public final boolean match(@NotNull MatchContext ctx, @NotNull String matchOp, @Nullable Object matchData) {
        if (TextUtils.isEmpty(matchOp)) {
            AppLogger.warn("matchModel invalid params");
            ConfigCenter.reportException("matchModel", "invalid params", ctx + " -- " + matchOp + " -- " + matchData);
            return false;
        }

        // Left false by every error branch below, so only a successful comparison can return true.
        boolean matches = false;
        final ConfigCenterConfig config = ConfigCenter.getConfig();
        // No listener, no map or no "device_model" entry all lead to the empty-model rejection
        // that follows.
        final Map deviceInfo = config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null;
        final String model = deviceInfo != null ? (String) deviceInfo.get("device_model") : null;
        if (TextUtils.isEmpty(model)) {
            AppLogger.warn("matchModel model empty");
            ConfigCenter.reportException("matchModel", "model empty", config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null));
            return false;
        }

        if (model != null) {
            switch (matchOp) {
                case "eq":
                    // 等于
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        // Case is ignored, so a model "Pixel 7" matches the rule "pixel 7".
                        matches = StringsKt.equals(model, (String) matchData, true);
                    } else {
                        AppLogger.warn("matchModelOp invalid params");
                        ConfigCenter.reportException("matchModelOp", "invalid params", ctx + " -- " + matchData);
                    }
                    break;
                case "ne":
                    // 不等于
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        // An empty or non-string rule makes ne false as well, so bad data never
                        // turns into a match.
                        matches = !StringsKt.equals(model, (String) matchData, true);
                    } else {
                        AppLogger.warn("matchModelOp invalid params");
                        ConfigCenter.reportException("matchModelOp", "invalid params", ctx + " -- " + matchData);
                    }
                    break;
                case "in":
                    if (matchData instanceof JSONArray) {
                        try {
                            final List<String> data = new ArrayList<>();
                            // Elements are taken as text through toString before matching; an
                            // empty array yields false.
                            for (int i = 0, len = ((JSONArray) matchData).length(); i < len; i++) {
                                data.add(((JSONArray) matchData).get(i).toString());
                            }

                            if (!data.isEmpty()) {
                                for (final String value : data) {
                                    if (StringsKt.equals(value, model, true)) {
                                        matches = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // All elements are collected before any comparison, so one unreadable
                            // element prevents a match even when another element would have
                            // matched.
                            AppLogger.error("matchModelIN json config convert error", e);
                            ConfigCenter.reportException("matchModelIN", e.getMessage(), e + " -- " + ctx + " -- " + matchData);
                        }
                    } else {
                        AppLogger.warn("matchModelIN invalid params");
                        ConfigCenter.reportException("matchModelIN", "invalid params", ctx + " -- " + matchData);
                    }

                    break;
                // An unknown operator is reported as such only when the data is a non-empty
                // string; any other data, such as a JSON array, is reported as invalid params.
                default:
                    // 参数先于操作符校验
                    if (matchData instanceof String && !TextUtils.isEmpty(((String) matchData))) {
                        ConfigCenter.reportException("matchModelOp", "invalid op", ctx + " -- " + matchOp);
                    } else {
                        AppLogger.warn("matchModelOp invalid params");
                        ConfigCenter.reportException("matchModelOp", "invalid params", ctx + " -- " + matchData);
                    }
            }
        }

        return matches;
    }
}
