/*
 * Wraps the layout_imc_sign_task_line layout, whose root view is itself the line. bind performs no
 * child lookups, so it cannot fail on a missing id, and both fields end up holding the same view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImcSignTaskLineBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * The same object as rootView when the binding comes from bind.
     */
    @NonNull
    public final View lineView;

    public LayoutImcSignTaskLineBinding(@NonNull View rootView, @NonNull View lineView) {
        this.rootView = rootView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskLineBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_sign_task_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskLineBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The root is passed for both parameters, so any View root is accepted, whether or not it
        // is a ViewGroup.
        return new LayoutImcSignTaskLineBinding((android.view.View) rootView, (android.view.View) rootView);
    }
}
