/*
 * Common contract: decide from operator and rule data whether the current device matches.
 */
package app.devicematch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 规则匹配计算接口
 */
public interface RuleMatcher {

    boolean match(@NotNull MatchContext ctx, @NotNull String matchOp, @Nullable Object matchData);
}
