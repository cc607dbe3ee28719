/*
 * Binds the item_pay_quick_bind_card_add layout, a ConstraintLayout root with one TextView under
 * the textPrimary id. inflate inflates it detached, appends it to a parent when asked, and passes
 * it to bind.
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

public final class ItemPayQuickBindCardAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Stores both views without checks.
     */
    public ItemPayQuickBindCardAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayQuickBindCardAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static ItemPayQuickBindCardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_quick_bind_card_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming textPrimary if that id is absent among the root's
     * descendants, and a ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static ItemPayQuickBindCardAddBinding bind(@NonNull View rootView) {
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        return new ItemPayQuickBindCardAddBinding((ConstraintLayout) rootView, textPrimary);
    }
}
