/*
 * Mutable holder for one pop-up strategy, which can be swapped after creation.
 */
package pop.strategy;

import org.jetbrains.annotations.NotNull;

//持有一个弹窗策略
public final class StrategyHolder {
    /**
     * Holds null until a caller assigns it.
     */
    @NotNull
    public PopStrategy strategy;

}
