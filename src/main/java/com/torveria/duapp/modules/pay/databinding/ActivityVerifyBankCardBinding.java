/*
 * Binds the activity_verify_bank_card layout, rooted in a LinearLayout, to an agreement view, five
 * DuInputView fields, an include view, a nested LayoutPayNewTopHitBinding and a next TextView. The
 * single static inflate method inflates under parent without attaching and checks ids one after
 * another in nested ifs, building the nested binding partway through. clTop and placeholderLayout
 * must be present but are not stored. Any failed check leaves id holding the id that failed and
 * ends in one NullPointerException.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;
import com.torveria.duapp.modules.pay.R;

public final class ActivityVerifyBankCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FsAgreementView agreementView;
    /**
     * The field names do not match the ids. bankCardNameInput comes from duvBankCardName,
     * bankCardNoInput from duvBankCardNo, mobileInput from duvMobile, securityCodeInput from
     * duvSecurityCode and validityPeriodInput from duvValidityPeriod.
     */
    @NonNull
    public final DuInputView bankCardNameInput;
    @NonNull
    public final DuInputView bankCardNoInput;
    @NonNull
    public final DuInputView mobileInput;
    @NonNull
    public final DuInputView securityCodeInput;
    @NonNull
    public final DuInputView validityPeriodInput;
    /**
     * The view with id include, kept as a plain View so any widget class there passes.
     */
    @NonNull
    public final View includeView;
    /**
     * Built by LayoutPayNewTopHitBinding.bind on the child with id layoutPayNewTopHit, before
     * placeholderLayout and tvNext are checked.
     */
    @NonNull
    public final LayoutPayNewTopHitBinding topHitBinding;
    @NonNull
    public final TextView nextText;

    /**
     * Stores the ten arguments unchecked; only inflate ensures that each was found.
     */
    public ActivityVerifyBankCardBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull FsAgreementView agreementView,
                                         @NonNull DuInputView bankCardNameInput,
                                         @NonNull DuInputView bankCardNoInput,
                                         @NonNull DuInputView mobileInput,
                                         @NonNull DuInputView securityCodeInput,
                                         @NonNull DuInputView validityPeriodInput,
                                         @NonNull View includeView,
                                         @NonNull LayoutPayNewTopHitBinding topHitBinding,
                                         @NonNull TextView nextText
    ) {
        this.rootLayout = rootLayout;
        this.agreementView = agreementView;
        this.bankCardNameInput = bankCardNameInput;
        this.bankCardNoInput = bankCardNoInput;
        this.mobileInput = mobileInput;
        this.securityCodeInput = securityCodeInput;
        this.validityPeriodInput = validityPeriodInput;
        this.includeView = includeView;
        this.topHitBinding = topHitBinding;
        this.nextText = nextText;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * parent only supplies layout params to the inflated root; the root is not attached, so adding
     * it to a container is the caller's step.
     */
    @NonNull
    public static ActivityVerifyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.activity_verify_bank_card, parent, false);
        // id is set before each lookup and left unchanged on failure. For example, if
        // agreementView is found but clTop is not, id equals R.id.clTop when the throw below runs,
        // and the message names clTop.
        int id = R.id.agreementView;
        FsAgreementView fsAgreementView =
                (FsAgreementView) ViewBindings.findChildViewById(rootView, id);
        if (fsAgreementView != null) {
            id = R.id.clTop;
            // Checks only that a view with id clTop exists; the result is discarded. A view under
            // that id that is not a ConstraintLayout raises ClassCastException here.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.duvBankCardName;
                DuInputView duInputView = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                if (duInputView != null) {
                    id = R.id.duvBankCardNo;
                    DuInputView duInputView2 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                    if (duInputView2 != null) {
                        id = R.id.duvMobile;
                        DuInputView duInputView3 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                        if (duInputView3 != null) {
                            id = R.id.duvSecurityCode;
                            DuInputView duInputView4 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                            if (duInputView4 != null) {
                                id = R.id.duvValidityPeriod;
                                DuInputView duInputView5 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                                if (duInputView5 != null) {
                                    id = R.id.include;
                                    View includeView = ViewBindings.findChildViewById(rootView, id);
                                    if (includeView != null) {
                                        id = R.id.layoutPayNewTopHit;
                                        View topHitView = ViewBindings.findChildViewById(rootView, id);
                                        if (topHitView != null) {
                                            LayoutPayNewTopHitBinding layoutPayNewTopHitBinding =
                                                    LayoutPayNewTopHitBinding.bind(topHitView);
                                            // The root is cast before the placeholderLayout and
                                            // tvNext checks, so a non-LinearLayout root raises
                                            // ClassCastException even if those views are present.
                                            LinearLayout linearLayout = (LinearLayout) rootView;
                                            id = R.id.placeholderLayout;
                                            // Checks that a PlaceholderLayout with id
                                            // placeholderLayout exists without keeping it; a view
                                            // of another class under that id fails the cast.
                                            if ((PlaceholderLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.tvNext;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView != null) {
                                                    return new ActivityVerifyBankCardBinding(
                                                            linearLayout,
                                                            fsAgreementView,
                                                            duInputView,
                                                            duInputView2,
                                                            duInputView3,
                                                            duInputView4,
                                                            duInputView5,
                                                            includeView,
                                                            layoutPayNewTopHitBinding,
                                                            textView
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left by the failed check into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
