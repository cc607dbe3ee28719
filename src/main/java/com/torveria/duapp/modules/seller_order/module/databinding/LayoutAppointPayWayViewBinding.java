package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for a pay-way option. The root is a plain LinearLayout, while payWayLayout and
 * optionLayout are separate ShapeLinearLayout fields.
 */
public final class LayoutAppointPayWayViewBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final DuIconsTextView checkIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ShapeLinearLayout optionLayout;
    @NonNull
    public final ShapeLinearLayout payWayLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Ten arguments in fixed order: root, an image view, payWayLayout, checkIcon, arrowIcon,
     * optionLayout, titleText, descText, amountText, another image view. The three TextView slots
     * share a type, so their order is not checked.
     */
    public LayoutAppointPayWayViewBinding(@NonNull LinearLayout rootView, @NonNull DuImageLoaderView imageView, @NonNull ShapeLinearLayout payWayLayout, @NonNull DuIconsTextView checkIcon, @NonNull DuIconsTextView arrowIcon, @NonNull ShapeLinearLayout optionLayout, @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView amountText, @NonNull DuImageLoaderView logoImage) {
        this.rootView = rootView;
        this.payWayLayout = payWayLayout;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.optionLayout = optionLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.amountText = amountText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns rootView, not payWayLayout or optionLayout.
        return this.rootView;
    }
}
