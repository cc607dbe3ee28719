package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout, and getRoot returns it, so this binding exposes no child views.
 */
public final class ActivityBatchPaymentPaySuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityBatchPaymentPaySuccessBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityBatchPaymentPaySuccessBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityBatchPaymentPaySuccessBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_batch_payment_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityBatchPaymentPaySuccessBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        return new ActivityBatchPaymentPaySuccessBinding((android.widget.LinearLayout) rootView);
    }
}
