/*
 * Inflates layout_appoint_no_responsibility_view and binds its messageText. Both inflate overloads
 * lead into bind, which requires messageText under the root and a ShapeConstraintLayout root;
 * getRoot returns that root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutAppointNoResponsibilityViewBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ShapeConstraintLayout rootView;

    public LayoutAppointNoResponsibilityViewBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAppointNoResponsibilityViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for LayoutParams. attachToParent
        // true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_no_responsibility_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppointNoResponsibilityViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's LayoutParams stay unset until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppointNoResponsibilityViewBinding bind(@NonNull View rootView) {
        // The result of findChildViewById is assigned straight to a TextView, so a view with this
        // ID but of another type throws ClassCastException here.
        TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.messageText);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: messageText");
        return new LayoutAppointNoResponsibilityViewBinding((ShapeConstraintLayout) rootView, messageText);
    }
}
