/*
 * Binds the item_pay_agreement_list layout. inflate produces a detached ConstraintLayout root and
 * adds it to a parent only on request. bind checks the textPrimary and tvName ids in that order,
 * throwing a NullPointerException for the first one absent.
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

public final class ItemPayAgreementListBinding implements ViewBinding {
    /**
     * Found under the tvName id, distinct from textPrimary, so the row holds two different
     * TextViews.
     */
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textPrimary;

    public ItemPayAgreementListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textPrimary, @NonNull android.widget.TextView tvName) {
        this.tvName = tvName;
        this.rootView = rootView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayAgreementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, since the root is then appended with
     * addView; inflation alone does not attach.
     */
    @NonNull
    public static ItemPayAgreementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_agreement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. The cast runs after both lookups, so a wrong root class
     * shows up as ClassCastException only if both ids exist.
     */
    @NonNull
    public static ItemPayAgreementListBinding bind(@NonNull View rootView) {
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        return new ItemPayAgreementListBinding((ConstraintLayout) rootView, textPrimary, tvName);
    }
}
