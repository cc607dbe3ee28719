/*
 * Exposes the views of the fragment_cashier layout as typed final fields, so callers reach each
 * one without doing their own lookups. The inflate overloads inflate the layout detached, add it
 * to a parent only when asked, and pass the root to bind. bind resolves each child id under that
 * root in a fixed order, throws a NullPointerException naming the first id it cannot find, and
 * hands the results to the constructor. Two amount sections are each wrapped in a
 * LayoutCcPayAmountBinding built from their own root views. The root itself must be a
 * ShapeConstraintLayout, because bind casts it.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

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

public final class FragmentCashierBinding implements ViewBinding {
    /**
     * Comes from the rvContent id, while recyclerView comes from the recyclerView id, so the two
     * fields refer to different RecyclerView instances.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    /**
     * Held as a plain View, as are tvPayConfirmPre, agreementView, clDialogTitlebar and iftvClose.
     * For these, bind checks only that a view with the id exists. For the typed fields, the
     * assignment also checks the class and throws ClassCastException on a mismatch.
     */
    @NonNull
    public final android.view.View layoutPayInfoEasy;
    /**
     * Found under the prePayItemView id, which is separate from the payItemView id, so this is a
     * second PayItemView distinct from payItemView.
     */
    @NonNull
    public final com.torveria.duapp.modules.pay.view.PayItemView prePayItemView;
    @NonNull
    public final android.view.View tvPayConfirmPre;

    @NonNull
    public final android.view.View agreementView;
    @NonNull
    public final android.view.View clDialogTitlebar;
    @NonNull
    public final android.view.View iftvClose;
    /**
     * Wraps the view under the layoutCcPayAmountInclude id. That is a different root from the one
     * behind amountBinding, so the two amount bindings address separate view trees.
     */
    @NonNull
    public final LayoutCcPayAmountBinding layoutCcPayAmountInclude;
    /**
     * The exact view that bind received, cast once. getRoot returns it, and because the field is
     * public, callers may also read it directly.
     */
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
     * Stores its arguments without any checks; only bind verifies that each view is present.
     * rootView comes first, then fifteen views in the order bind finds them, then eight more
     * ending with agreementView, even though agreementView's field is declared earlier. Many
     * parameters share the View or TextView type, so two swapped arguments still compile.
     */
    public FragmentCashierBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull CashierBottomTipsView bottomTipsView, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull MallCheckBoxView checkBox, @NonNull ShapeConstraintLayout payLayout,
            @NonNull IconFontTextView iconText, @NonNull LayoutCcPayAmountBinding amountBinding,
            @NonNull FrameLayout primaryFrame, @NonNull FrameLayout secondaryFrame,
            @NonNull LinearLayout linearContainer, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull PayItemView payItemView, @NonNull RecyclerView recyclerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull TextView textTertiary, @NonNull androidx.recyclerview.widget.RecyclerView rvContent, @NonNull android.view.View layoutPayInfoEasy, @NonNull com.torveria.duapp.modules.pay.view.PayItemView prePayItemView, @NonNull android.view.View tvPayConfirmPre, @NonNull android.view.View clDialogTitlebar, @NonNull android.view.View iftvClose, @NonNull LayoutCcPayAmountBinding layoutCcPayAmountInclude, @NonNull android.view.View agreementView) {
        this.rvContent = rvContent;
        this.layoutPayInfoEasy = layoutPayInfoEasy;
        this.prePayItemView = prePayItemView;
        this.tvPayConfirmPre = tvPayConfirmPre;
        this.clDialogTitlebar = clDialogTitlebar;
        this.iftvClose = iftvClose;
        this.agreementView = agreementView;
        this.layoutCcPayAmountInclude = layoutCcPayAmountInclude;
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

    /**
     * Hands back rootView unchanged, typed as View as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root by hand when attachToParent is true. That way the returned binding is always built on
     * this layout's root rather than on parent. Calling it with attachToParent true requires a
     * non-null parent, since parent.addView is invoked.
     */
    @NonNull
    public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView and is null-checked before the next one
     * runs. So with checkBox and textPrimary both absent, the exception names checkBox and
     * textPrimary is never searched. A view of the wrong class under a typed field's id fails with
     * ClassCastException at its assignment instead.
     */
    @NonNull
    public static FragmentCashierBinding bind(@NonNull View rootView) {
        CashierBottomTipsView bottomTipsView = ViewBindings.findChildViewById(rootView, R.id.bottomTipsView);
        if (bottomTipsView == null) throw new NullPointerException("Missing required view with ID: bottomTipsView");
        ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        ShapeConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, R.id.payLayout);
        if (payLayout == null) throw new NullPointerException("Missing required view with ID: payLayout");
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        // Fetched as a plain View and null-checked before LayoutCcPayAmountBinding.bind wraps it,
        // so an absent amountBinding id is reported here rather than inside the child binding.
        View amountBindingView = ViewBindings.findChildViewById(rootView, R.id.amountBinding);
        if (amountBindingView == null) throw new NullPointerException("Missing required view with ID: amountBinding");
        LayoutCcPayAmountBinding amountBinding = LayoutCcPayAmountBinding.bind(amountBindingView);
        FrameLayout primaryFrame = ViewBindings.findChildViewById(rootView, R.id.primaryFrame);
        if (primaryFrame == null) throw new NullPointerException("Missing required view with ID: primaryFrame");
        FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, R.id.secondaryFrame);
        if (secondaryFrame == null) throw new NullPointerException("Missing required view with ID: secondaryFrame");
        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        PlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        PayItemView payItemView = ViewBindings.findChildViewById(rootView, R.id.payItemView);
        if (payItemView == null) throw new NullPointerException("Missing required view with ID: payItemView");
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        TextView textTertiary = ViewBindings.findChildViewById(rootView, R.id.textTertiary);
        if (textTertiary == null) throw new NullPointerException("Missing required view with ID: textTertiary");
        androidx.recyclerview.widget.RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rvContent);
        if (rvContent == null) throw new NullPointerException("Missing required view with ID: rvContent");
        android.view.View layoutPayInfoEasy = ViewBindings.findChildViewById(rootView, R.id.layoutPayInfoEasy);
        if (layoutPayInfoEasy == null) throw new NullPointerException("Missing required view with ID: layoutPayInfoEasy");
        com.torveria.duapp.modules.pay.view.PayItemView prePayItemView = ViewBindings.findChildViewById(rootView, R.id.prePayItemView);
        if (prePayItemView == null) throw new NullPointerException("Missing required view with ID: prePayItemView");
        android.view.View tvPayConfirmPre = ViewBindings.findChildViewById(rootView, R.id.tvPayConfirmPre);
        if (tvPayConfirmPre == null) throw new NullPointerException("Missing required view with ID: tvPayConfirmPre");
        android.view.View clDialogTitlebar = ViewBindings.findChildViewById(rootView, R.id.clDialogTitlebar);
        if (clDialogTitlebar == null) throw new NullPointerException("Missing required view with ID: clDialogTitlebar");
        android.view.View iftvClose = ViewBindings.findChildViewById(rootView, R.id.iftvClose);
        if (iftvClose == null) throw new NullPointerException("Missing required view with ID: iftvClose");
        // Only null-checked here; its LayoutCcPayAmountBinding is created inside the constructor
        // call below, after every other lookup has succeeded.
        android.view.View layoutCcPayAmountInclude = ViewBindings.findChildViewById(rootView, R.id.layoutCcPayAmountInclude);
        if (layoutCcPayAmountInclude == null) throw new NullPointerException("Missing required view with ID: layoutCcPayAmountInclude");
        android.view.View agreementView = ViewBindings.findChildViewById(rootView, R.id.agreementView);
        if (agreementView == null) throw new NullPointerException("Missing required view with ID: agreementView");
        // The root is cast to ShapeConstraintLayout only at this point, so a root of another class
        // fails with ClassCastException after all children have been found.
        return new FragmentCashierBinding((ShapeConstraintLayout) rootView, bottomTipsView, contentLayout, checkBox, payLayout, iconText, amountBinding, primaryFrame, secondaryFrame, linearContainer, placeholderLayout, payItemView, recyclerView, textPrimary, textSecondary, textTertiary, rvContent, layoutPayInfoEasy, prePayItemView, tvPayConfirmPre, clDialogTitlebar, iftvClose, LayoutCcPayAmountBinding.bind(layoutCcPayAmountInclude), agreementView);
    }
}
