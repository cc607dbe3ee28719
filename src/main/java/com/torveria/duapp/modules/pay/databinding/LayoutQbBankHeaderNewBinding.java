/*
 * Binds a header layout whose root is itself the title TextView. bind does no child lookup, so
 * rootView and titleText always hold the same object.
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
import androidx.viewbinding.ViewBinding;

public final class LayoutQbBankHeaderNewBinding implements ViewBinding {
    /**
     * Same object as titleText; setting text through either field changes the one view.
     */
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleText;

    public LayoutQbBankHeaderNewBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQbBankHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQbBankHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, and addView attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_qb_bank_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQbBankHeaderNewBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root is not a TextView. The null check
        // that follows can only fail when rootView itself is null.
        TextView titleText = (TextView) rootView;
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The same view is passed twice, once as the root and once as the title.
        return new LayoutQbBankHeaderNewBinding((TextView) rootView, titleText);
    }
}
