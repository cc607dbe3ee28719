/*
 * Binds the fragment_small_cashier layout. inflate produces the root detached, appends it to a
 * parent only when asked, and passes it to bind. bind looks up fifteen children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. It wraps the view under
 * the amountBinding id in its own LayoutCcPayAmountBinding before the remaining lookups. The
 * fields form two sets, each taken from its own ids: generic names such as checkBox, textPrimary
 * and recyclerView, and layout-specific names such as cbQuickPay, tvQuickPayAgreement and
 * rvContent.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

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

public final class FragmentSmallCashierBinding implements ViewBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    /**
     * Held as a plain View, while linearContainer is typed LinearLayout; the two come from
     * different ids.
     */
    @NonNull
    public final android.view.View llQuickPayAgreementRoot;
    @NonNull
    public final android.widget.TextView tvQuickPayAgreement;
    /**
     * A second MallCheckBoxView, found under the cbQuickPay id rather than checkBox, so it is a
     * different view from checkBox.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView cbQuickPay;
    @NonNull
    public final android.view.View iftvClose;
    @NonNull
    public final android.widget.TextView tvPayConfirm;
    /**
     * Kept as a plain View from the layoutPayAmount id; unlike the amountBinding view, it is not
     * wrapped in a LayoutCcPayAmountBinding.
     */
    @NonNull
    public final android.view.View layoutPayAmount;
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final IconFontTextView iconText;

    /**
     * Child binding over the view with the amountBinding id, built in bind as soon as that view is
     * found.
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
     * Stores the views without checks, in the order bind passes them: rootView, eight generic
     * views, then seven layout-specific ones. Several parameters share the TextView, View or
     * MallCheckBoxView type, so two swapped arguments still compile.
     */
    public FragmentSmallCashierBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull IconFontTextView iconText,
            @NonNull LayoutCcPayAmountBinding amountBinding, @NonNull LinearLayout linearContainer,
            @NonNull PlaceholderLayout placeholderLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView textPrimary, @NonNull TextView textSecondary, @NonNull androidx.recyclerview.widget.RecyclerView rvContent, @NonNull android.view.View llQuickPayAgreementRoot, @NonNull android.widget.TextView tvQuickPayAgreement, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView cbQuickPay, @NonNull android.view.View iftvClose, @NonNull android.widget.TextView tvPayConfirm, @NonNull android.view.View layoutPayAmount) {
        this.rvContent = rvContent;
        this.llQuickPayAgreementRoot = llQuickPayAgreementRoot;
        this.tvQuickPayAgreement = tvQuickPayAgreement;
        this.cbQuickPay = cbQuickPay;
        this.iftvClose = iftvClose;
        this.tvPayConfirm = tvPayConfirm;
        this.layoutPayAmount = layoutPayAmount;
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

    /**
     * Returns the root this binding was built on, the view bind received and cast.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmallCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false, so parent only lends layout params. The manual addView
     * when attachToParent is true needs parent to be non-null. The return value is built on the
     * inflated root either way.
     */
    @NonNull
    public static FragmentSmallCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_small_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run one at a time and stop at the first absent id. With placeholderLayout and
     * tvPayConfirm both absent, the message names placeholderLayout and tvPayConfirm is never
     * searched. Because findChildViewById skips the root, an id carried only by rootView counts as
     * absent.
     */
    @NonNull
    public static FragmentSmallCashierBinding bind(@NonNull View rootView) {
        MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        // Null-checked as a plain View before LayoutCcPayAmountBinding.bind runs on it, so the
        // failure for an absent amountBinding id is reported here.
        View amountBindingView = ViewBindings.findChildViewById(rootView, R.id.amountBinding);
        if (amountBindingView == null) throw new NullPointerException("Missing required view with ID: amountBinding");
        LayoutCcPayAmountBinding amountBinding = LayoutCcPayAmountBinding.bind(amountBindingView);
        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        PlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        androidx.recyclerview.widget.RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rvContent);
        if (rvContent == null) throw new NullPointerException("Missing required view with ID: rvContent");
        android.view.View llQuickPayAgreementRoot = ViewBindings.findChildViewById(rootView, R.id.llQuickPayAgreementRoot);
        if (llQuickPayAgreementRoot == null) throw new NullPointerException("Missing required view with ID: llQuickPayAgreementRoot");
        android.widget.TextView tvQuickPayAgreement = ViewBindings.findChildViewById(rootView, R.id.tvQuickPayAgreement);
        if (tvQuickPayAgreement == null) throw new NullPointerException("Missing required view with ID: tvQuickPayAgreement");
        // Typed MallCheckBoxView, so a view of another class under cbQuickPay fails with
        // ClassCastException at this assignment.
        com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView cbQuickPay = ViewBindings.findChildViewById(rootView, R.id.cbQuickPay);
        if (cbQuickPay == null) throw new NullPointerException("Missing required view with ID: cbQuickPay");
        android.view.View iftvClose = ViewBindings.findChildViewById(rootView, R.id.iftvClose);
        if (iftvClose == null) throw new NullPointerException("Missing required view with ID: iftvClose");
        android.widget.TextView tvPayConfirm = ViewBindings.findChildViewById(rootView, R.id.tvPayConfirm);
        if (tvPayConfirm == null) throw new NullPointerException("Missing required view with ID: tvPayConfirm");
        android.view.View layoutPayAmount = ViewBindings.findChildViewById(rootView, R.id.layoutPayAmount);
        if (layoutPayAmount == null) throw new NullPointerException("Missing required view with ID: layoutPayAmount");
        // Casts the root to ShapeConstraintLayout only after all fifteen lookups have succeeded.
        return new FragmentSmallCashierBinding((ShapeConstraintLayout) rootView, checkBox, iconText, amountBinding, linearContainer, placeholderLayout, recyclerView, textPrimary, textSecondary, rvContent, llQuickPayAgreementRoot, tvQuickPayAgreement, cbQuickPay, iftvClose, tvPayConfirm, layoutPayAmount);
    }
}
