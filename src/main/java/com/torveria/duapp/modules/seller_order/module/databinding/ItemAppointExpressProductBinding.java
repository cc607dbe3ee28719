/*
 * Inflates or wraps the express product item layout and exposes a selection icon plus name, price
 * and original-price text views. inflate builds the tree, optionally attaches it, and passes it to
 * bind. bind resolves four ids in order and throws a NullPointerException naming the first one
 * missing, before wrapping them with the ConstraintLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemAppointExpressProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvOriPrice;
    @NonNull
    public final IconFontTextView iftvSelected;

    /**
     * iftvSelected comes first here but is declared last among the fields. The three TextView
     * parameters share a type, so their order must match the call in bind.
     */
    public ItemAppointExpressProductBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IconFontTextView iftvSelected, @NonNull TextView tvProductName,
            @NonNull TextView tvPrice, @NonNull TextView tvOriPrice) {
        this.rootLayout = rootLayout;
        this.tvProductName = tvProductName;
        this.tvPrice = tvPrice;
        this.tvOriPrice = tvOriPrice;
        this.iftvSelected = iftvSelected;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAppointExpressProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters because attachToRoot is false. The explicit
        // add that follows needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_express_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointExpressProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointExpressProductBinding bind(@NonNull View rootView) {
        // The icon is checked first, so when several ids are missing the error names iftvSelected.
        IconFontTextView iftvSelected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iftvSelected);
        if (iftvSelected == null) throw new NullPointerException("Missing required view with ID: iftvSelected");
        TextView tvProductName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvProductName);
        if (tvProductName == null) throw new NullPointerException("Missing required view with ID: tvProductName");
        TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        TextView tvOriPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOriPrice);
        if (tvOriPrice == null) throw new NullPointerException("Missing required view with ID: tvOriPrice");
        // The root must be a ConstraintLayout, otherwise this cast throws.
        return new ItemAppointExpressProductBinding((ConstraintLayout) rootView, iftvSelected, tvProductName, tvPrice, tvOriPrice);
    }
}
