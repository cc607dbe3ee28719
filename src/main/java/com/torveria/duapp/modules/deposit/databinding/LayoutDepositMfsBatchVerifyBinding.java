package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the views of the batch verify item. All fifteen are required by the constructor and stay
 * fixed once set.
 */
public final class LayoutDepositMfsBatchVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBox checkBox;
    /**
     * Changing a constraint Group's visibility also changes every view it references, so set those
     * views' visibility through it rather than one by one.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final DuIconsTextView iconsText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Arguments follow field order. Several parameters share a type (two View dividers, three
     * TextViews, two AppCompatTextViews), so swapping neighbours compiles without complaint.
     */
    public LayoutDepositMfsBatchVerifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull MallCheckBox checkBox, @NonNull Group group, @NonNull DuIconsTextView iconsText, @NonNull View divider, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull OrderCommonProductView productView, @NonNull RecyclerView recyclerView, @NonNull View bottomDivider, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.group = group;
        this.iconsText = iconsText;
        this.divider = divider;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.productView = productView;
        this.recyclerView = recyclerView;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Returns rootLayout, the container holding every other field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
