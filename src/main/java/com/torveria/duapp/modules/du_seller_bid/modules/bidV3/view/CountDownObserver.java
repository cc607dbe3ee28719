/*
 * A LiveData Observer with behaviour chosen by kind. Kinds 0 and 1 pass the changed value to a
 * Kotlin function target. Any other kind ignores the value and calls onTimeTick on a CountDownView
 * target. The target must have the type that its kind expects.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.views.CountDownView;

import kotlin.jvm.functions.Function1;

public final class CountDownObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                ((CountDownView) this.target).onTimeTick();
                return;
        }
    }

    public CountDownObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
