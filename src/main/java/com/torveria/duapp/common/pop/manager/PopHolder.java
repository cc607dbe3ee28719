/*
 * Holds the pop currently bound as a PopStrategyProvider and lazily builds the StrategyHolder that
 * wraps it. getStrategyHolder picks a PopStrategy from the provider's runtime type and caches the
 * holder until clearPop resets both fields. With no provider it returns null and caches nothing,
 * so a provider set later is still picked up.
 */
package com.torveria.duapp.common.pop.manager;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import pop.strategy.ActivityPopStrategy;
import pop.strategy.DialogFragmentPopStrategy;
import pop.strategy.DialogPopStrategy;
import pop.strategy.PopStrategy;
import pop.strategy.PopupWindowPopStrategy;
import pop.strategy.StrategyHolder;
import pop.strategy.ViewPopStrategy;

import org.jetbrains.annotations.Nullable;

public final class PopHolder {

    @Nullable
    public PopStrategyProvider provider;

    @Nullable
    public StrategyHolder strategyHolder;

    // Lazily wraps the bound pop in the strategy matching its concrete type.
    @Nullable
    public final StrategyHolder getStrategyHolder() {
        // Once built, the holder is kept even if provider is replaced, so call clearPop before
        // binding another pop.
        if (this.strategyHolder == null) {
            PopStrategyProvider popStrategyProvider = this.provider;
            StrategyHolder holder;
            if (popStrategyProvider != null) {
                holder = new StrategyHolder();
                // The checks run in this order and the first match wins; a provider of none of
                // these types is UNKNOWN.
                PopType type = popStrategyProvider instanceof AppCompatActivity ? PopType.ACTIVITY
                        : popStrategyProvider instanceof DialogFragment ? PopType.DIALOG_FRAGMENT
                        : popStrategyProvider instanceof Dialog ? PopType.DIALOG
                        : popStrategyProvider instanceof PopupWindow ? PopType.POPUP_WINDOW
                        : popStrategyProvider instanceof View ? PopType.VIEW : PopType.UNKNOWN;
                PopStrategy popStrategy;
                switch (type) {
                    case ACTIVITY:
                        popStrategy = new ActivityPopStrategy(popStrategyProvider);
                        break;
                    case DIALOG_FRAGMENT:
                        popStrategy = new DialogFragmentPopStrategy(popStrategyProvider);
                        break;
                    case DIALOG:
                        popStrategy = new DialogPopStrategy(popStrategyProvider);
                        break;
                    case POPUP_WINDOW:
                        popStrategy = new PopupWindowPopStrategy(popStrategyProvider);
                        break;
                    case VIEW:
                        popStrategy = new ViewPopStrategy(popStrategyProvider);
                        break;
                    default:
                        // Nothing is cached on failure, so each call for that provider throws
                        // again.
                        throw new IllegalArgumentException("unsupported pop type -> ".concat(popStrategyProvider.getClass().getName()));
                }
                holder.strategy = popStrategy;
            } else {
                holder = null;
            }
            this.strategyHolder = holder;
        }
        return this.strategyHolder;
    }

    /**
     * Both fields are cleared so the next getStrategyHolder builds from a newly set provider.
     */
    public final void clearPop() {
        this.provider = null;
        this.strategyHolder = null;
    }
}
