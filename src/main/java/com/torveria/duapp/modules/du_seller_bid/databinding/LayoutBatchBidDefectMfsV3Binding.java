package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Ten view references, all final and set only by the constructor.
 */
public final class LayoutBatchBidDefectMfsV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * rootView and switchContainer share a type, as do titleText and descriptionText, so swapping
     * either pair still compiles; pass arguments in the declared order.
     */
    public LayoutBatchBidDefectMfsV3Binding(@NonNull ShapeLinearLayout rootView, @NonNull View divider, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull ShapeLinearLayout switchContainer, @NonNull LinearLayout tipsRow, @NonNull ShSwitchView switchView, @NonNull IconFontTextView iconText, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        // The @NonNull marks are annotations only; nothing here rejects a null argument.
        this.rootView = rootView;
        this.divider = divider;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.switchContainer = switchContainer;
        this.tipsRow = tipsRow;
        this.switchView = switchView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final ShapeLinearLayout switchContainer;

    @NonNull
    public final LinearLayout tipsRow;

    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;
}
