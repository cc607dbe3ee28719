/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer. Kind picks a switch
 * branch, and both branches forward each emitted value to callback unchanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import androidx.lifecycle.Observer;

import com.torveria.duapp.photoviewer.fragment.PhotoViewFragment;

import kotlin.jvm.functions.Function1;

public final class SellDialogOrPhotoObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public SellDialogOrPhotoObserver(int kind, Function1 callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.callback;
        // Kind 0 and any other kind behave the same, each invoking callback once with value.
        switch(this.kind) {
            case 0: {
                function.invoke(value);
                break;
            }
            default: {
                function.invoke(value);
                break;
            }
        }
    }
}
