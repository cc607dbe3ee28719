package com.torveria.duapp.libs.seller_rn.dubridge;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view.BatchAutoFollowPriceSwitchView;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

/**
 * The role depends on which of its two interfaces is called. As a switch listener, target must be a
 * BatchAutoFollowPriceSwitchView; as a consumer, a Function1. A mismatch throws
 * ClassCastException.
 */
public final class SwitchConsumer implements ThrowingConsumer, ShSwitchView.OnSwitchChangeListener {
    public final Object target;

    public SwitchConsumer(Object obj) {
        this.target = obj;
    }

    @Override // com.torveria.duapp.common.widget.ShSwitchView.OnSwitchChangeListener
    public void onSwitchChanged(boolean z) {
        BatchAutoFollowPriceSwitchView.setSwitchChecked((BatchAutoFollowPriceSwitchView) this.target, z);
    }

    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
