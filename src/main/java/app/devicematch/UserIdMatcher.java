/*
 * Matches a rule against a user id, but the id is fixed to null. After the empty-op check, every
 * call therefore logs and reports "userId empty" and returns false. The op and value are never
 * compared.
 */
package app.devicematch;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config2.ConfigCenter;
import app.log2.AppLogger;

/**
 * The type User id matcher.
 */
public final class UserIdMatcher implements RuleMatcher {

    @Override
    public final boolean match(@NotNull final MatchContext context, @NotNull final String op, @Nullable final Object value) {
        if (TextUtils.isEmpty(op)) {
            // 规则条件为空 不符合规则条件
            AppLogger.warn("matchUserId invalid params");
            ConfigCenter.reportException("matchUserId", "invalid params", context + " -- " + op + " -- " + value);
            return false;
        }

        ConfigCenter.getConfig();
        // the config provides no user id here
        String userId = null;
        if (TextUtils.isEmpty(userId)) {
            // userId为空 不符合规则条件
            AppLogger.warn("matchUserId userId empty");
            ConfigCenter.reportException("matchUserId", "userId empty", "");
            return false;
        }
        return false;
    }
}
