package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Small cashier variant. It keeps the check box and nested amount binding of the full screen but
 * drops the frames, pay item and bottom tips.
 */
public final class FragmentSmallCashierBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final IconFontTextView iconText;

    /**
     * Nested binding for the included amount layout. Reach its views through its own fields.
     */
    @NonNull
    public final LayoutCcPayAmountBinding amountBinding;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Argument order fixes which view lands in which field. textPrimary and textSecondary share a
     * type, so only their position tells them apart.
     */
    public FragmentSmallCashierBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull IconFontTextView iconText,
            @NonNull LayoutCcPayAmountBinding amountBinding, @NonNull LinearLayout linearContainer,
            @NonNull PlaceholderLayout placeholderLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconText = iconText;
        this.amountBinding = amountBinding;
        this.linearContainer = linearContainer;
        this.placeholderLayout = placeholderLayout;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
