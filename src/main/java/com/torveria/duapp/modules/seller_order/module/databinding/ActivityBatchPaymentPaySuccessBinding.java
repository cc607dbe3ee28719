/*
 * Wraps an already-inflated LinearLayout so it can be passed around as a ViewBinding. The
 * constructor stores it, and getRoot returns that same object.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
