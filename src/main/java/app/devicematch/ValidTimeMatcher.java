/*
 * Compares the current wall-clock time with a rule timestamp. The value must be a string holding a
 * long, in the same epoch-millisecond unit as System.currentTimeMillis. gt, gte, lt and lte
 * compare now against it. Any other op, an empty op, or a non-string or unparsable value is
 * logged, reported and returns false.
 */
package app.devicematch;

import android.text.TextUtils;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config2.ConfigCenter;
import app.log2.AppLogger;

/**
 * The type Valid time matcher.
 */
public final class ValidTimeMatcher implements RuleMatcher {

    @Override
    public final boolean match(@NotNull final MatchContext context, @NotNull final String op, @Nullable final Object value) {
        if (TextUtils.isEmpty(op)) {
            // 规则条件为空 不符合规则条件
            AppLogger.warn("matchValidTime invalid params");
            ConfigCenter.reportException("matchValidTime", "invalid params", context + " -- " + op + " -- " + value);
            return false;
        }

        // The clock is read once, before validation, so the comparison uses this instant.
        long lastCheckTime = System.currentTimeMillis();

        if (!(value instanceof String)) {
            AppLogger.warn("matchValidTimeOp invalid params");
            ConfigCenter.reportException("matchValidTimeOp", "invalid params", context + " -- " + value);
            return false;
        }
        Object rs = null;
        try {
            rs = Long.parseLong((String) value);
        } catch (Throwable e) {
            rs = e;
        }
        // Long.MIN_VALUE marks "not given"; a value of "-9223372036854775808" parses to it and is
        // reported as rule null.
        long validTime = Long.MIN_VALUE;
        if (!(rs instanceof Throwable)) {
            validTime = ((Number) rs).longValue();
        }

        Throwable e2 = (rs instanceof Throwable ? (Throwable) rs : null);
        if (e2 != null) {
            // rule 转换异常
            AppLogger.error("matchValidTimeOp json config convert error", e2);
            ConfigCenter.reportException("matchValidTimeOp", e2.getMessage(), e2 + " -- " + context + " -- " + value);
            return false;
        }
        if (validTime == Long.MIN_VALUE) {
            // rule 规则未传
            AppLogger.warn("matchValidTimeOp rule null");
            ConfigCenter.reportException("matchValidTimeOp", "rule null", context + " -- " + value);
            return false;
        } else {
            // Example: value "1000" with op "gt" is true whenever now is more than 1000 ms past
            // the epoch. eq and ne are not handled and reach the invalid-op report.
            switch (op) {
                case "gt":
                    return lastCheckTime > validTime;
                case "gte":
                    return lastCheckTime >= validTime;
                case "lt":
                    return lastCheckTime < validTime;
                case "lte":
                    return lastCheckTime <= validTime;
            }
        }
        ConfigCenter.reportException("matchValidTimeOp", "invalid op", context + " -- " + op);
        return false;
    }

}
