package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * rootView is a ShapeLinearLayout, and getRoot hands it back typed as plain View.
 */
public final class DialogBidActivityInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView. Passing them in swapped order compiles and
     * binds each to the other's view.
     */
    public DialogBidActivityInfoBinding(@NonNull ShapeLinearLayout rootView, @NonNull IconFontTextView iconText,
                                         @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
                                         @NonNull ShapeTextView actionButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
