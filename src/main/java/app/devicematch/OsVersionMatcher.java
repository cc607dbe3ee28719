/*
 * Decides whether the device's OS version, an integer read from the config center's device info,
 * satisfies a rule's operator and value. "in" takes a JSON array of versions; eq, ne, gt, gte, lt
 * and lte take one version as a numeric string. Any invalid input is logged, reported to
 * ConfigCenter and yields false: an empty op, a missing or unparsable device version, a wrong
 * value type, an unparsable or negative rule, or an unknown op. Each parse outcome is held in an
 * Object that carries either the value or the caught Throwable, and the two are then split by
 * instanceof.
 */
package app.devicematch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;
import app.init.ConfigCenterLogger;
import app.log2.AppLogger;

/**
 * The type Os version matcher.
 */
public final class OsVersionMatcher implements RuleMatcher {

    @Override
    public final boolean match(@NotNull final MatchContext context, @NotNull final String op, @Nullable final Object value) {
        if (TextUtils.isEmpty(op)) {
            // 规则条件为空 不符合规则条件
            AppLogger.warn("matchOsVersion invalid params");
            ConfigCenter.reportException("matchOsVersion", "invalid params", context + " -- " + op + " -- " + value);
            return false;
        }

        ConfigCenterConfig config = ConfigCenter.getConfig();

        // Integer.MIN_VALUE marks "no device version". It stays set when the listener, the device
        // info or the entry is absent, so a device version of exactly that value also counts as
        // missing.
        int osVersion = Integer.MIN_VALUE;
        Object rs;
        try {
            Integer version = null;
            // Device info is read only when a listener is configured. A non-numeric entry makes
            // parseInt throw, and the Throwable is captured in rs instead of propagating.
            if (config.listener != null) {
                Map deviceInfo = ConfigCenterLogger.getDeviceInfo();
                if (deviceInfo != null) {
                    String n = (String) deviceInfo.get("device_os_version");
                    version = n != null ? Integer.parseInt(n) : null;
                }
            }
            rs = version;
        } catch (Throwable e) {
            rs = e;
        }

        if (!(rs instanceof Throwable) && ((Number) rs) != null) {
            osVersion = ((Number) rs).intValue();
        }

        Throwable e1 = (rs instanceof Throwable ? (Throwable) rs : null);
        if (e1 != null) {
            // device os version 转换异常
            AppLogger.error("matchOsVersion os version convert error", e1);
            String message = e1.getMessage();
            // The detail re-reads the device info so that the report carries the raw text that
            // failed to parse.
            String detail = e1 + " -- " + config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null) + " -- ";
            String deviceOsVersion = null;
            if (config.listener != null) {
                Map deviceInfo = ConfigCenterLogger.getDeviceInfo();
                if (deviceInfo != null) {
                    deviceOsVersion = (String) deviceInfo.get("device_os_version");
                }
            }
            ConfigCenter.reportException("matchOsVersion", message, detail + deviceOsVersion);
            return false;
        }
        if (osVersion == Integer.MIN_VALUE) {
            // device os version 未传
            AppLogger.warn("matchOsVersion os version null");
            String detail = "" + config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null) + " -- ";
            String deviceOsVersion = null;
            if (config.listener != null) {
                Map deviceInfo = ConfigCenterLogger.getDeviceInfo();
                if (deviceInfo != null) {
                    deviceOsVersion = (String) deviceInfo.get("device_os_version");
                }
            }
            ConfigCenter.reportException("matchOsVersion", "os version null", detail + deviceOsVersion);
            return false;
        }

        // Example: value [28, 29, 30] with device version 29 parses to a list holding 29 and
        // returns true. A single item such as "abc" fails the whole rule.
        if (op.equals("in")) {
            if (!(value instanceof JSONArray)) {
                AppLogger.warn("matchOsVersionIN invalid params");
                ConfigCenter.reportException("matchOsVersionIN", "invalid params", context + " -- " + value);
                return false;
            }
            ArrayList arr = new ArrayList();
            int index = 0;
            Object parseResult;
            try {
                int length = ((JSONArray) value).length();
                for (int i = 0; i < length; i++) {
                    Object item = ((JSONArray) value).get(i);
                    arr.add(Integer.parseInt(item.toString()));
                }
                parseResult = Unit.INSTANCE;
            } catch (Throwable e2) {
                parseResult = e2;
            }

            Throwable e3 = (parseResult instanceof Throwable ? (Throwable) parseResult : null);
            if (e3 != null) {
                // rule version 转换异常
                AppLogger.error("matchOsVersionIN json config convert error", e3);
                ConfigCenter.reportException("matchOsVersionIN", e3.getMessage(), e3 + " -- " + context + " -- " + value);
                return false;
            }

            // Every entry must be non-negative; one negative entry rejects the rule even if
            // another entry would match.
            int size = arr.size();
            while (index < size) {
                if (arr.get(index) == null) {
                    // rule 规则未传
                    AppLogger.warn("matchOsVersionIN rule null");
                    ConfigCenter.reportException("matchOsVersionIN", "rule null", value + "");
                    return false;
                } else if (((Number) arr.get(index)).intValue() < 0) {
                    // rule 规则小于0
                    AppLogger.warn("matchOsVersionIN rule negative number");
                    ConfigCenter.reportException("matchOsVersionIN", "rule negative number", value + "");
                    return false;
                }

                ++index;
            }

            // contains compares boxed Integers with equals, so the match is by numeric value.
            return arr.contains(osVersion);
        }

        // the other ops compare against a single version given as a string
        if (!(value instanceof String)) {
            AppLogger.warn("matchOsVersionOp invalid params");
            ConfigCenter.reportException("matchOsVersionOp", "invalid params", context + " -- " + value);
            return false;
        }
        Object ruleResult;
        try {
            ruleResult = Integer.parseInt((String) value);
        } catch (Throwable e4) {
            ruleResult = e4;
        }
        // MIN_VALUE again marks "not given". The string "-2147483648" parses to it, so it is
        // reported as rule null rather than as negative.
        int ruleVersion = Integer.MIN_VALUE;
        if (!(ruleResult instanceof Throwable)) {
            ruleVersion = ((Number) ruleResult).intValue();
        }

        Throwable e5 = (ruleResult instanceof Throwable ? (Throwable) ruleResult : null);
        if (e5 != null) {
            // rule version 转换异常
            AppLogger.error("matchOsVersionOp json config convert error", e5);
            ConfigCenter.reportException("matchOsVersionOp", e5.getMessage(), e5 + " -- " + context + " -- " + value);
            return false;
        }
        if (ruleVersion == Integer.MIN_VALUE) {
            // rule 规则未传
            AppLogger.warn("matchOsVersionOp rule null");
            ConfigCenter.reportException("matchOsVersionOp", "rule null", context + " -- " + value);
            return false;
        }
        if (ruleVersion < 0) {
            // rule 规则小于0
            AppLogger.warn("matchOsVersionOp rule negative number");
            ConfigCenter.reportException("matchOsVersionOp", "rule negative number", value + "");
            return false;
        }

        // Each case checks equals after matching the hash, so another op with a colliding hash
        // falls through to the invalid-op report. Example: op "gte", value "29" and device 30 give
        // 30 >= 29, which is true.
        switch (op.hashCode()) {
            case 3244:
                if (op.equals("eq")) {
                    return osVersion == ruleVersion;
                }
                break;
            case 3309:
                if (op.equals("gt")) {
                    return osVersion > ruleVersion;
                }
                break;
            case 3464:
                if (op.equals("lt")) {
                    return osVersion < ruleVersion;
                }
                break;
            case 3511:
                if (op.equals("ne")) {
                    return osVersion != ruleVersion;
                }
                break;
            case 102680:
                if (op.equals("gte")) {
                    return osVersion >= ruleVersion;
                }
                break;
            case 107485:
                if (op.equals("lte")) {
                    return osVersion <= ruleVersion;
                }
                break;
            default:
                break;
        }
        ConfigCenter.reportException("matchOsVersionOp", "invalid op", context + " -- " + op);
        return false;
    }
}
