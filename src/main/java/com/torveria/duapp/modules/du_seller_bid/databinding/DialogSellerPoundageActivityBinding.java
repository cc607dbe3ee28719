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
 * The root is a ShapeLinearLayout. closeIcon, titleText, contentLayout and confirmButton are
 * separate final fields, each set once.
 */
public final class DialogSellerPoundageActivityBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeTextView confirmButton;

    public DialogSellerPoundageActivityBinding(@NonNull ShapeLinearLayout rootView,
                                                @NonNull IconFontTextView closeIcon, @NonNull TextView titleText,
                                                @NonNull LinearLayout contentLayout, @NonNull ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
