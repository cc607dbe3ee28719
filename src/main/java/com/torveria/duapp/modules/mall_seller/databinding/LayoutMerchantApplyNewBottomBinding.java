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
 * Holds four step-number views, four step-text views and three step-line views, plus the back icon
 * and both containers.
 */
public final class LayoutMerchantApplyNewBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout stepsContainer;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout stepsLayout;
    @NonNull
    public final MerchantApplyStepNumView stepNumFirst;
    @NonNull
    public final MerchantApplyStepNumView stepNumSecond;
    @NonNull
    public final MerchantApplyStepNumView stepNumThird;
    @NonNull
    public final MerchantApplyStepNumView stepNumFourth;
    @NonNull
    public final MerchantApplyStepTextView stepTextFirst;
    @NonNull
    public final MerchantApplyStepTextView stepTextSecond;
    @NonNull
    public final MerchantApplyStepTextView stepTextThird;
    @NonNull
    public final MerchantApplyStepTextView stepTextFourth;
    @NonNull
    public final MerchantApplyStepLineView stepLineFirst;
    @NonNull
    public final MerchantApplyStepLineView stepLineSecond;
    @NonNull
    public final MerchantApplyStepLineView stepLineThird;

    /**
     * Parameters carry the mcaVw prefix that the fields drop. Within each group the order runs
     * First to Fourth, or First to Third for lines. rootView and stepsLayout are both
     * ConstraintLayout. Every group shares one type, so a misplaced argument compiles but binds
     * the wrong step.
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

}
