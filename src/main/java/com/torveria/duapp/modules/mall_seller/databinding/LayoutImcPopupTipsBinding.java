package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMcInfoTipsView;

/**
 * The root is itself an IMcInfoTipsView, so getRoot hands back that view widened to View.
 */
public final class LayoutImcPopupTipsBinding implements ViewBinding {
    @NonNull
    public final IMcInfoTipsView rootLayout;
    @NonNull
    public final IMcInfoTipsView tipsOne;

    /**
     * Both arguments share a type. Passing them swapped compiles but makes tipsOne the root.
     */
    public LayoutImcPopupTipsBinding(@NonNull IMcInfoTipsView rootLayout,
                                     @NonNull IMcInfoTipsView tipsOne) {
        this.rootLayout = rootLayout;
        this.tipsOne = tipsOne;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
