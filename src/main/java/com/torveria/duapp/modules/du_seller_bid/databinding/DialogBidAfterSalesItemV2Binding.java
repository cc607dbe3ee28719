/*
 * Gives typed access to the dialog_bid_after_sales_item_v2 layout, rooted at a ShapeLinearLayout,
 * with an image view, an inner ShapeLinearLayout and three text views. Every field is required:
 * bind finds each child by id, throws on the first one missing, and only then builds the binding.
 * Both inflate overloads end in bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogBidAfterSalesItemV2Binding implements ViewBinding {
    /**
     * The root given to bind; infoLayout has the same class but is a child found by id.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView itemIcon;

    @NonNull
    public final ShapeLinearLayout infoLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHintLine;

    @NonNull
    public final TextView tvHint;

    /**
     * tvTitle, tvHintLine and tvHint share the TextView type. Their order here is checked
     * only by position, so a reordered call still compiles.
     */
    public DialogBidAfterSalesItemV2Binding(@NonNull ShapeLinearLayout rootView,
                                             @NonNull DuImageLoaderView itemIcon, @NonNull ShapeLinearLayout infoLayout,
                                             @NonNull TextView tvTitle, @NonNull TextView tvHintLine,
                                             @NonNull TextView tvHint) {
        // Arguments are stored as given with no checks, so callers other than bind carry the
        // @NonNull promise themselves.
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.infoLayout = infoLayout;
        this.tvTitle = tvTitle;
        this.tvHintLine = tvHintLine;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and attaches to parent by hand afterwards. Asking to
     * attach with a null parent throws NullPointerException.
     */
    @NonNull
    public static DialogBidAfterSalesItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_after_sales_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shorthand for inflate(inflater, null, false).
     */
    @NonNull
    public static DialogBidAfterSalesItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookups run itemIcon, infoLayout, tvTitle, tvHintLine, tvHint, and the first id not found is
     * named in the NullPointerException. A view of the wrong class under an id throws
     * ClassCastException instead.
     */
    @NonNull
    public static DialogBidAfterSalesItemV2Binding bind(@NonNull View rootView) {
        DuImageLoaderView itemIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemIcon);
        if (itemIcon == null) throw new NullPointerException("Missing required view with ID: itemIcon");
        ShapeLinearLayout infoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoLayout);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: infoLayout");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        TextView tvHintLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvHintLine);
        if (tvHintLine == null) throw new NullPointerException("Missing required view with ID: tvHintLine");
        TextView tvHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvHint);
        if (tvHint == null) throw new NullPointerException("Missing required view with ID: tvHint");
        // The root is cast only after all five lookups succeed.
        return new DialogBidAfterSalesItemV2Binding((ShapeLinearLayout) rootView, itemIcon, infoLayout, tvTitle, tvHintLine, tvHint);
    }
}
