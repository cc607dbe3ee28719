/*
 * Supplies a pop's ShowStrategy, possibly null; PopHolder wraps implementations according to their
 * runtime type.
 */
package com.torveria.duapp.common.pop.manager;

import org.jetbrains.annotations.Nullable;

public interface PopStrategyProvider {
    @Nullable
    ShowStrategy getShowStrategy();
}
