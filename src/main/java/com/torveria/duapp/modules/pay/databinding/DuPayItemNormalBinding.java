/*
 * Binds a pay item whose layout root is itself a PayItemView, so the binding has no children to
 * look up. inflate loads the layout, optionally attaches it, casts the root and stores it as both
 * rootView and item.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class DuPayItemNormalBinding implements ViewBinding {
    @NonNull
    public final PayItemView rootView;
    @NonNull
    public final PayItemView item;

    public DuPayItemNormalBinding(@NonNull PayItemView rootView, @NonNull PayItemView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuPayItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.du_pay_item_normal, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields end up pointing at this same PayItemView instance.
        PayItemView payItemView = (PayItemView) root;
        return new DuPayItemNormalBinding(payItemView, payItemView);
    }
}
