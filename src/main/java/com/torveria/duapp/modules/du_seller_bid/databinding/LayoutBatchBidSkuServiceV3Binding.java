package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Each field is final and set once, so a binding stays tied to the views it was built with. Build
 * a new binding to point at another inflated layout.
 */
public final class LayoutBatchBidSkuServiceV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final IconFontTextView infoIcon;

    @NonNull
    public final LinearLayout switchRow;

    @NonNull
    public final ShSwitchView firstSwitch;

    @NonNull
    public final ShSwitchView secondSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descText;

    /**
     * Only stores its ten arguments. Several share a type: two ConstraintLayouts, two
     * ShSwitchViews and three TextViews. An ordering mistake among them compiles and is caught at
     * no point here.
     */
    public LayoutBatchBidSkuServiceV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FlowLayout tagFlow, @NonNull IconFontTextView infoIcon, @NonNull LinearLayout switchRow, @NonNull ShSwitchView firstSwitch, @NonNull ShSwitchView secondSwitch, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tagFlow = tagFlow;
        this.infoIcon = infoIcon;
        this.switchRow = switchRow;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
