/*
 * Binds the unbind bank card item layout, a ConstraintLayout root with four required children: an
 * ImageView, two TextViews and a plain View under ivCheck. The inflate overloads build the layout
 * and call bind. bind finds each child by its own id and passes them to the constructor, and a
 * missing one throws with its name.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutUnbindBankCardItemViewBinding implements ViewBinding {
    /**
     * Found under tvTitle, separate from textView, so the two texts are distinct views.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed only as View, so callers get only View methods through this field.
     */
    @NonNull
    public final android.view.View ivCheck;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView textView;

    /**
     * The order is root, iconImage, textView, tvTitle, ivCheck, matching bind. textView and
     * tvTitle share a type, so swapping them would compile.
     */
    public LayoutUnbindBankCardItemViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull TextView textView, @NonNull android.widget.TextView tvTitle, @NonNull android.view.View ivCheck) {
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutUnbindBankCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUnbindBankCardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then attaches with addView only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_unbind_bank_card_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUnbindBankCardItemViewBinding bind(@NonNull View rootView) {
        // Lookups run iconImage, textView, tvTitle, ivCheck, and the first null one ends binding
        // with its name in the message.
        ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage == null) throw new NullPointerException("Missing required view with ID: iconImage");
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        android.view.View ivCheck = ViewBindings.findChildViewById(rootView, R.id.ivCheck);
        if (ivCheck == null) throw new NullPointerException("Missing required view with ID: ivCheck");
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new LayoutUnbindBankCardItemViewBinding((ConstraintLayout) rootView, iconImage, textView, tvTitle, ivCheck);
    }
}
