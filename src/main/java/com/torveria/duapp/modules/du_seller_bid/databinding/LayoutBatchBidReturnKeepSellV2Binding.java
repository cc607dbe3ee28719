package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * rootView and switchContainer share the ShapeConstraintLayout type but are distinct fields.
 */
public final class LayoutBatchBidReturnKeepSellV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * iconText comes before divider here; titleText and descriptionText are both TextView, so keep
     * them in this order or the texts land on the wrong views.
     */
    public LayoutBatchBidReturnKeepSellV2Binding(@NonNull ShapeConstraintLayout rootView, @NonNull IconFontTextView iconText, @NonNull View divider, @NonNull ShapeConstraintLayout switchContainer, @NonNull ShSwitchView switchView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.divider = divider;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeConstraintLayout switchContainer;

    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;
}
