package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * The root is a PlaceholderLayout rather than a plain layout, and getRoot returns it as is.
 * contentLayout is kept as a separate reference.
 */
public final class FragmentMerchantIdentificationNew2Binding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootView;
    @NonNull
    public final View firstView;
    @NonNull
    public final MallCheckBoxView checkBoxView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DuInputView firstInputView;
    @NonNull
    public final DuInputView secondInputView;
    @NonNull
    public final DuInputView thirdInputView;
    @NonNull
    public final DuInputView fourthInputView;
    @NonNull
    public final DuInputView fifthInputView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Sixteen positional arguments with long same-type runs: five DuInputView in a row, four
     * TextView and two plain View. Swapping two of the same type compiles and binds the wrong
     * field, so the call site must follow this exact order.
     */
    public FragmentMerchantIdentificationNew2Binding(@NonNull PlaceholderLayout rootView, @NonNull View firstView, @NonNull MallCheckBoxView checkBoxView, @NonNull ConstraintLayout contentLayout, @NonNull DuInputView firstInputView, @NonNull DuInputView secondInputView, @NonNull DuInputView thirdInputView, @NonNull DuInputView fourthInputView, @NonNull DuInputView fifthInputView, @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer, @NonNull TextView firstText, @NonNull View secondView, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.checkBoxView = checkBoxView;
        this.contentLayout = contentLayout;
        this.firstInputView = firstInputView;
        this.secondInputView = secondInputView;
        this.thirdInputView = thirdInputView;
        this.fourthInputView = fourthInputView;
        this.fifthInputView = fifthInputView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.firstText = firstText;
        this.secondView = secondView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
