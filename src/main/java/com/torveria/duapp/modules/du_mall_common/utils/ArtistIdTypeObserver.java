/*
 * A LiveData Observer that forwards each value it receives to one stored one-argument callback,
 * with the int passed in choosing the switch branch.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyIDTypeView;

import kotlin.jvm.functions.Function1;

public final class ArtistIdTypeObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public ArtistIdTypeObserver(int i2, Function1 function1) {
        this.type = i2;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        Function1 function1 = this.callback;
        // Type 0 and every other type both invoke the callback with the same value, so the choice
        // does not change the outcome.
        switch (i2) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                int i3 = ArtistApplyIDTypeView.NONE_TYPE;
                function1.invoke(obj);
                return;
        }
    }
}
