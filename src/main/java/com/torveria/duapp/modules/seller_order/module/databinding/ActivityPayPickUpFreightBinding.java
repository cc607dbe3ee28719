package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root layout is bound, and getRoot returns that same instance every time.
 */
public final class ActivityPayPickUpFreightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPayPickUpFreightBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityPayPickUpFreightBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPayPickUpFreightBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_pay_pick_up_freight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPayPickUpFreightBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        return new ActivityPayPickUpFreightBinding((android.widget.LinearLayout) rootView);
    }
}
