/*
 * Binds the children of layout_merchant_apply_new_bottom: a back icon, a steps container and
 * layout, four step number views, four step text views and three step line views. Both inflate
 * overloads pass the built root to bind, which looks up fourteen child ids in order and throws a
 * NullPointerException naming the first missing one. It then casts each view to its field type in
 * a single constructor call. Every reference is final and set by the constructor, so bind has no
 * fields left to fill afterwards.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepLineView;
import com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepNumView;
import com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepTextView;

/**
 * An instance from bind has every field non-null; the constructor stores its arguments without
 * checks, so that guarantee holds only for instances built through bind.
 */
public final class LayoutMerchantApplyNewBottomBinding implements ViewBinding {
    /**
     * Cast from the root given to bind; stepsLayout is a second ConstraintLayout, found under its
     * own id.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A FrameLayout under the id stepsContainer.
     */
    @NonNull
    public final FrameLayout stepsContainer;
    /**
     * An AppCompatImageView, so a plain ImageView under backIcon fails bind's cast.
     */
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout stepsLayout;
    /**
     * The four step number fields come from ids prefixed mcaVw, such as mcaVwStepNumFirst, not
     * from ids matching these field names.
     */
    @NonNull
    public final MerchantApplyStepNumView stepNumFirst;
    @NonNull
    public final MerchantApplyStepNumView stepNumSecond;
    @NonNull
    public final MerchantApplyStepNumView stepNumThird;
    @NonNull
    public final MerchantApplyStepNumView stepNumFourth;
    /**
     * Each MerchantApplyStepTextView field pairs with an id of the form mcaVwStepText followed by
     * First through Fourth.
     */
    @NonNull
    public final MerchantApplyStepTextView stepTextFirst;
    @NonNull
    public final MerchantApplyStepTextView stepTextSecond;
    @NonNull
    public final MerchantApplyStepTextView stepTextThird;
    @NonNull
    public final MerchantApplyStepTextView stepTextFourth;
    /**
     * There are three step line views against four numbers and four texts; they come from the ids
     * mcaVwStepLineFirst through mcaVwStepLineThird.
     */
    @NonNull
    public final MerchantApplyStepLineView stepLineFirst;
    @NonNull
    public final MerchantApplyStepLineView stepLineSecond;
    @NonNull
    public final MerchantApplyStepLineView stepLineThird;

    /**
     * The parameters keep the mcaVw id names while the fields drop the prefix. The mapping is one
     * to one in order, and parameters of the same type can be swapped without a compile error, so
     * any reordering needs the same change in bind's call.
     */
    public LayoutMerchantApplyNewBottomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout stepsContainer, @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout stepsLayout, @NonNull MerchantApplyStepNumView mcaVwStepNumFirst, @NonNull MerchantApplyStepNumView mcaVwStepNumSecond, @NonNull MerchantApplyStepNumView mcaVwStepNumThird, @NonNull MerchantApplyStepNumView mcaVwStepNumFourth, @NonNull MerchantApplyStepTextView mcaVwStepTextFirst, @NonNull MerchantApplyStepTextView mcaVwStepTextSecond, @NonNull MerchantApplyStepTextView mcaVwStepTextThird, @NonNull MerchantApplyStepTextView mcaVwStepTextFourth, @NonNull MerchantApplyStepLineView mcaVwStepLineFirst, @NonNull MerchantApplyStepLineView mcaVwStepLineSecond, @NonNull MerchantApplyStepLineView mcaVwStepLineThird) {
        this.rootView = rootView;
        this.stepsContainer = stepsContainer;
        this.backIcon = backIcon;
        this.stepsLayout = stepsLayout;
        this.stepNumFirst = mcaVwStepNumFirst;
        this.stepNumSecond = mcaVwStepNumSecond;
        this.stepNumThird = mcaVwStepNumThird;
        this.stepNumFourth = mcaVwStepNumFourth;
        this.stepTextFirst = mcaVwStepTextFirst;
        this.stepTextSecond = mcaVwStepTextSecond;
        this.stepTextThird = mcaVwStepTextThird;
        this.stepTextFourth = mcaVwStepTextFourth;
        this.stepLineFirst = mcaVwStepLineFirst;
        this.stepLineSecond = mcaVwStepLineSecond;
        this.stepLineThird = mcaVwStepLineThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout attributes produce no layout params until the caller adds
     * the view.
     */
    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind gets the inflated root, which inflate would
        // not return if it attached.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merchant_apply_new_bottom, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBottomBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // All fourteen lookups finish before any cast, so a missing id is reported ahead of a
        // class mismatch.
        android.view.View stepsContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stepsContainer);
        if (stepsContainerView == null) throw new NullPointerException("Missing required view with ID: stepsContainer");
        android.view.View backIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backIcon);
        if (backIconView == null) throw new NullPointerException("Missing required view with ID: backIcon");
        android.view.View stepsLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stepsLayout);
        if (stepsLayoutView == null) throw new NullPointerException("Missing required view with ID: stepsLayout");
        android.view.View mcaVwStepNumFirstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepNumFirst);
        if (mcaVwStepNumFirstView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepNumFirst");
        android.view.View mcaVwStepNumSecondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepNumSecond);
        if (mcaVwStepNumSecondView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepNumSecond");
        android.view.View mcaVwStepNumThirdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepNumThird);
        if (mcaVwStepNumThirdView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepNumThird");
        android.view.View mcaVwStepNumFourthView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepNumFourth);
        if (mcaVwStepNumFourthView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepNumFourth");
        android.view.View mcaVwStepTextFirstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepTextFirst);
        if (mcaVwStepTextFirstView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepTextFirst");
        android.view.View mcaVwStepTextSecondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepTextSecond);
        if (mcaVwStepTextSecondView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepTextSecond");
        android.view.View mcaVwStepTextThirdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepTextThird);
        if (mcaVwStepTextThirdView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepTextThird");
        android.view.View mcaVwStepTextFourthView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepTextFourth);
        if (mcaVwStepTextFourthView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepTextFourth");
        android.view.View mcaVwStepLineFirstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepLineFirst);
        if (mcaVwStepLineFirstView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepLineFirst");
        android.view.View mcaVwStepLineSecondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepLineSecond);
        if (mcaVwStepLineSecondView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepLineSecond");
        android.view.View mcaVwStepLineThirdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcaVwStepLineThird);
        if (mcaVwStepLineThirdView == null) throw new NullPointerException("Missing required view with ID: mcaVwStepLineThird");
        // A single constructor call casts all fifteen references; a widget of the wrong class
        // under any of these ids throws ClassCastException here.
        return new LayoutMerchantApplyNewBottomBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.FrameLayout) stepsContainerView, (androidx.appcompat.widget.AppCompatImageView) backIconView, (androidx.constraintlayout.widget.ConstraintLayout) stepsLayoutView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepNumView) mcaVwStepNumFirstView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepNumView) mcaVwStepNumSecondView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepNumView) mcaVwStepNumThirdView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepNumView) mcaVwStepNumFourthView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepTextView) mcaVwStepTextFirstView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepTextView) mcaVwStepTextSecondView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepTextView) mcaVwStepTextThirdView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepTextView) mcaVwStepTextFourthView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepLineView) mcaVwStepLineFirstView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepLineView) mcaVwStepLineSecondView, (com.torveria.duapp.modules.mall_seller.widget.MerchantApplyStepLineView) mcaVwStepLineThirdView);
    }
}
