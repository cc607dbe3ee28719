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
 * Binding for one protocol service row with two switches and a tag flow layout.
 */
public final class LayoutBatchBidProtocolServiceItemV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootView and contentLayout are both ConstraintLayout, firstSwitch and secondSwitch both
     * ShSwitchView, and the last three are TextView; any swap within these groups compiles, so
     * this parameter order is the only guard.
     */
    public LayoutBatchBidProtocolServiceItemV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FlowLayout tagsLayout, @NonNull IconFontTextView iconText, @NonNull LinearLayout container, @NonNull ShSwitchView firstSwitch, @NonNull ShSwitchView secondSwitch, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tagsLayout = tagsLayout;
        this.iconText = iconText;
        this.container = container;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlowLayout tagsLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ShSwitchView firstSwitch;

    @NonNull
    public final ShSwitchView secondSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;
}
