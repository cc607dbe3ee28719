/*
 * Serves either as a switch-change listener that copies the new checked state into the switch
 * view's view model, or as a consumer that passes each value to a function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view;

import com.torveria.duapp.common.widget.ShSwitchView;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Holds either an {@link ALPSwitchView} (switch changes) or a {@link Function1} (consumed values).
 */
public final class ALPSwitchListener implements ShSwitchView.OnSwitchChangeListener, ThrowingConsumer {
    public final Object target;

    public ALPSwitchListener(Object target) {
        super();
        this.target = target;
    }

    /**
     * Casts target to ALPSwitchView, so this works only on instances built with that view; a
     * function target throws ClassCastException here.
     */
    @Override
    public void onSwitchChanged(boolean checked) {
        int defaultState = ALPSwitchView.DEFAULT_STATE;
        ((ALPSwitchView)this.target).getViewModel().getSwitchStatus().setValue(checked);
    }

    /**
     * The cast requires a Function1 target, so an instance built with a view throws
     * ClassCastException when used as a consumer.
     */
    @Override
    public void accept(Object value) {
        ((Function1)this.target).invoke(value);
    }
}
