package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;

/**
 * Nine final references. topHitLayout is typed LayoutMallAccountTopHitBinding rather than a View,
 * so its views are reached through that object.
 */
public final class ActivityTwoElementRealNameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FsAgreementView agreementView;
    @NonNull
    public final DuInputView firstInputView;
    @NonNull
    public final DuInputView secondInputView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LayoutMallAccountTopHitBinding topHitLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public ActivityTwoElementRealNameBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull FsAgreementView agreementView,
                                             @NonNull DuInputView firstInputView,
                                             @NonNull DuInputView secondInputView,
                                             @NonNull View dividerView,
                                             @NonNull LayoutMallAccountTopHitBinding topHitLayout,
                                             @NonNull TextView firstTextView,
                                             @NonNull TextView secondTextView,
                                             @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.agreementView = agreementView;
        this.firstInputView = firstInputView;
        this.secondInputView = secondInputView;
        this.dividerView = dividerView;
        this.topHitLayout = topHitLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout; topHitLayout is stored separately and is not returned here.
        return rootLayout;
    }
}
