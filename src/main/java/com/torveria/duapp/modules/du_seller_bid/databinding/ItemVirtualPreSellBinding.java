package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Binds a pre-sell option row made of a MallCheckBoxView and a separate TextView label under a
 * ConstraintLayout root.
 */
public final class ItemVirtualPreSellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView preSellCheckBox;

    @NonNull
    public final TextView preSellText;

    public ItemVirtualPreSellBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBoxView preSellCheckBox,
            @NonNull TextView preSellText) {
        this.rootLayout = rootLayout;
        this.preSellCheckBox = preSellCheckBox;
        this.preSellText = preSellText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Same instance as rootLayout.
        return rootLayout;
    }
}
