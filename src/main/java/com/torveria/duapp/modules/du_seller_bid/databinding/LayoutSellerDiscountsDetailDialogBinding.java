/*
 * Binds a layout with a ShapeLinearLayout root, an icon text view, a text view, a RecyclerView and
 * a ShapeTextView. bind first requires four ids and throws on the first missing one. It then
 * builds the binding and fills three public mutable fields from separate ids, which stay null when
 * those ids are absent. Callers thus get four guaranteed views through final fields and three
 * optional ones.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutSellerDiscountsDetailDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView shapeTextView;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView closeIcon;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView rvList;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSure;

    /**
     * Stores the four required children in parameter order; closeIcon, rvList and tvSure are not
     * parameters and stay null until bind sets them.
     */
    public LayoutSellerDiscountsDetailDialogBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.iconFontTextView = iconFontTextView;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerDiscountsDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attaching happens
        // through addView, so bind always receives the inflated root itself.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_discounts_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerDiscountsDetailDialogBinding bind(@NonNull View rootView) {
        // Lookups search the children of the root, so a required id placed on the root view itself
        // would not be found and would throw.
        IconFontTextView iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        ShapeTextView shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        // Reached only when all four required views exist; the root must be a ShapeLinearLayout,
        // or this cast throws ClassCastException.
        LayoutSellerDiscountsDetailDialogBinding binding = new LayoutSellerDiscountsDetailDialogBinding((ShapeLinearLayout) rootView, iconFontTextView, textView, recyclerView, shapeTextView);
        // No null check follows these three lookups, so a layout without closeIcon, rvList or
        // tvSure yields a binding with that field null.
        binding.closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        binding.rvList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvList);
        binding.tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSure);
        return binding;
    }
}
