/*
 * Binds the activity_select_cash_account_type layout, whose root is a LinearLayout, to a divider,
 * two option layouts with their texts, and two further views with ids clBankCard and clAliPay. The
 * inflate overloads create and optionally attach the tree and then call bind, which resolves all
 * seven children in order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectCashAccountTypeBinding implements ViewBinding {
    /**
     * clBankCard and clAliPay are plain Views with their own ids, distinct from firstOptionLayout
     * and secondOptionLayout, which are typed as ConstraintLayout.
     */
    @NonNull
    public final android.view.View clBankCard;
    @NonNull
    public final android.view.View clAliPay;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    /**
     * firstOptionLayout and secondOptionLayout must be ConstraintLayouts, and firstOptionText and
     * secondOptionText TextViews, for bind's assignments to succeed.
     */
    @NonNull
    public final ConstraintLayout firstOptionLayout;
    @NonNull
    public final ConstraintLayout secondOptionLayout;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView secondOptionText;

    /**
     * Parameters put clBankCard and clAliPay last, after secondOptionText, which is not the field
     * declaration order.
     */
    public ActivitySelectCashAccountTypeBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull View dividerView,
                                                @NonNull ConstraintLayout firstOptionLayout,
                                                @NonNull ConstraintLayout secondOptionLayout,
                                                @NonNull TextView firstOptionText,
                                                @NonNull TextView secondOptionText, @NonNull android.view.View clBankCard, @NonNull android.view.View clAliPay) {
        this.clBankCard = clBankCard;
        this.clAliPay = clAliPay;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivitySelectCashAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCashAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_cash_account_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCashAccountTypeBinding bind(@NonNull View rootView) {
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        ConstraintLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, R.id.firstOptionLayout);
        if (firstOptionLayout == null) throw new NullPointerException("Missing required view with ID: firstOptionLayout");
        ConstraintLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, R.id.secondOptionLayout);
        if (secondOptionLayout == null) throw new NullPointerException("Missing required view with ID: secondOptionLayout");
        TextView firstOptionText = ViewBindings.findChildViewById(rootView, R.id.firstOptionText);
        if (firstOptionText == null) throw new NullPointerException("Missing required view with ID: firstOptionText");
        TextView secondOptionText = ViewBindings.findChildViewById(rootView, R.id.secondOptionText);
        if (secondOptionText == null) throw new NullPointerException("Missing required view with ID: secondOptionText");
        android.view.View clBankCard = ViewBindings.findChildViewById(rootView, R.id.clBankCard);
        if (clBankCard == null) throw new NullPointerException("Missing required view with ID: clBankCard");
        android.view.View clAliPay = ViewBindings.findChildViewById(rootView, R.id.clAliPay);
        if (clAliPay == null) throw new NullPointerException("Missing required view with ID: clAliPay");
        // The cast requires the layout root to be a LinearLayout.
        return new ActivitySelectCashAccountTypeBinding((LinearLayout) rootView, dividerView, firstOptionLayout, secondOptionLayout, firstOptionText, secondOptionText, clBankCard, clAliPay);
    }
}
