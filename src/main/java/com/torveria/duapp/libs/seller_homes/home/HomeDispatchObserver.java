/*
 * Observer that routes each LiveData value by kind. Kinds 0, 1 and 2 treat target as a Kotlin
 * Function1 and pass the value to it. Any other kind treats target as an AdditionalCheckBoxView
 * and the value as an AdditionalButtonState, and uses it to show or hide the view's tip.
 */
package com.torveria.duapp.libs.seller_homes.home;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom.BidBottomSubmitViewV3;
import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.AdditionalCheckBoxView;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskAddImageView;

import kotlin.jvm.functions.Function1;

import event.AdditionalButtonState;

/**
 * <b>类名称：</b>com.torveria.duapp.libs.seller_homes.home.HomeDispatchObserver<br/>
 */
public final class HomeDispatchObserver implements Observer {
    /**
     * The type of target depends on kind; a mismatch fails with ClassCastException on the first
     * change.
     */
    public final Object target;
    public final int kind;

    public HomeDispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 it = (Function1) this.target;
                it.invoke(obj);
                break;
            }
            case 1: {
                Function1 it2 = (Function1) this.target;
                it2.invoke(obj);
                break;
            }
            case 2: {
                Function1 it3 = (Function1) this.target;
                it3.invoke(obj);
                break;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: for kind 3 with hidden set to true,
            // the tip view is removed from the layout.
            default: {
                AdditionalCheckBoxView view = (AdditionalCheckBoxView) this.target;
                AdditionalButtonState state = (AdditionalButtonState) obj;
                ((AdditionalCheckBoxView) view).binding.tipView.setVisibility(state.hidden ? 8 : 0);
                break;
            }
        }
    }
}
