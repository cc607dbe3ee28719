/*
 * Passes each LiveData value on unchanged to the stored callback, whatever type was given. Every
 * branch invokes the callback once with the same value.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment.AskPriceDetailFragmentV2;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {
    /**
     * Any int is accepted, and values other than 0, 1 and 2 take the default branch.
     */
    public final int type;
    /**
     * Raw Function1, so the value is passed as Object with no type check here.
     */
    public final Function1 callback;

    public SwitchObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 callback = this.callback;
        // Each type reads a static field of the screen it serves before forwarding the value
        switch (type) {
            case 0: {
                callback.invoke(t);
                break;
            }
            case 1: {
                callback.invoke(t);
                break;
            }
            case 2: {
                final int defaultIndex = AskPriceDetailFragmentV2.DEFAULT_INDEX;
                callback.invoke(t);
                break;
            }
            default: {
                callback.invoke(t);
                break;
            }
        }
    }
}
