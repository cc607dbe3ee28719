/*
 * Binds a ConstraintLayout-rooted item holding a DuImageLoaderView iconView and three TextViews:
 * nameText, descText and countText. inflate creates the item and delegates to bind. bind resolves
 * the four children by id, throws naming the first absent one, and builds the binding from the
 * array by position.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMerchantCategoryViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final DuImageLoaderView iconView;
    @NonNull
    public final TextView nameText;

    /**
     * Parameters follow the order of bind's ids array, with iconView first, not the field order;
     * the three TextView parameters can be swapped without a compile error.
     */
    public ItemMerchantCategoryViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView iconView,
            @NonNull TextView countText,
            @NonNull TextView descText,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.descText = descText;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMerchantCategoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Even when attachToParent is true, the view is inflated detached and added afterwards, so
        // bind always gets the item root rather than parent.
        View rootView = inflater.inflate(R.layout.item_merchant_category_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds item_merchant_category_view; throws naming the first missing view. */
    @NonNull
    public static ItemMerchantCategoryViewBinding bind(@NonNull View rootView) {
        // views[0] is cast to DuImageLoaderView and views[1] to views[3] to TextView, so the order
        // of this array fixes which text field each id lands in.
        int[] ids = {R.id.iconView, R.id.countText, R.id.descText, R.id.nameText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemMerchantCategoryViewBinding((ConstraintLayout) rootView, (DuImageLoaderView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
