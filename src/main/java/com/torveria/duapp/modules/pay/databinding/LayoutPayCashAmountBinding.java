/*
 * Binds the cash amount layout: a root ConstraintLayout holding a label TextView and a FontText
 * for the amount. inflate builds the layout and calls bind, which requires both children and
 * passes them to the constructor. A missing child throws right away, and the exception names that
 * child.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutPayCashAmountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontText amountText;
    @NonNull
    public final TextView textView;

    /**
     * Takes the label before the amount, the reverse of the field order. bind passes them in this
     * order.
     */
    public LayoutPayCashAmountBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView, @NonNull FontText amountText) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayCashAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayCashAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. When attachToParent is true, addView attaches it, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_pay_cash_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayCashAmountBinding bind(@NonNull View rootView) {
        // The label is looked up first, so if both children are missing only textView is reported.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        FontText amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
        if (amountText == null) throw new NullPointerException("Missing required view with ID: amountText");
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutPayCashAmountBinding((ConstraintLayout) rootView, textView, amountText);
    }
}
