package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.pay.ccv2.view.CashierBottomTipsView;
import com.torveria.duapp.modules.pay.view.PayItemView;

/**
 * Holds direct references to the views of the full cashier screen, so callers skip repeated
 * lookups. Every field is final and set once in the constructor.
 */
public final class FragmentCashierBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final CashierBottomTipsView bottomTipsView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final ShapeConstraintLayout payLayout;

    @NonNull
    public final IconFontTextView iconText;

    /**
     * This is a nested binding, not a View. Its own getRoot gives the included amount layout.
     */
    @NonNull
    public final LayoutCcPayAmountBinding amountBinding;

    @NonNull
    public final FrameLayout primaryFrame;

    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textTertiary;

    /**
     * Argument order decides which view lands in which field. Several parameters share a type
     * (three ShapeConstraintLayouts, two FrameLayouts, three TextViews), so a swapped call still
     * compiles but wires the wrong view.
     */
    public FragmentCashierBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull CashierBottomTipsView bottomTipsView, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull MallCheckBoxView checkBox, @NonNull ShapeConstraintLayout payLayout,
            @NonNull IconFontTextView iconText, @NonNull LayoutCcPayAmountBinding amountBinding,
            @NonNull FrameLayout primaryFrame, @NonNull FrameLayout secondaryFrame,
            @NonNull LinearLayout linearContainer, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull PayItemView payItemView, @NonNull RecyclerView recyclerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull TextView textTertiary) {
        this.rootView = rootView;
        this.bottomTipsView = bottomTipsView;
        this.contentLayout = contentLayout;
        this.checkBox = checkBox;
        this.payLayout = payLayout;
        this.iconText = iconText;
        this.amountBinding = amountBinding;
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
        this.linearContainer = linearContainer;
        this.placeholderLayout = placeholderLayout;
        this.payItemView = payItemView;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
