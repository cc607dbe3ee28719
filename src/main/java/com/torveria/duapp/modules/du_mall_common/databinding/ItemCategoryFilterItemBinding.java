/*
 * Binds item_category_filter_item, whose root must itself be a TextView. bind does no child
 * lookup; it casts the root and passes that same reference into both constructor slots, and
 * getRoot returns nameText.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryFilterItemBinding implements ViewBinding {
    @NonNull

    public final TextView nameText;

    @NonNull
    public final TextView countText;

    public ItemCategoryFilterItemBinding(@NonNull TextView nameText,
                                     @NonNull TextView countText) {
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return nameText;
    }

    @NonNull
    public static ItemCategoryFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the TextView root, which bind needs to
        // cast.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_category_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryFilterItemBinding bind(@NonNull View rootView) {
        // Because nothing is searched, bind never throws the missing-view NullPointerException; a
        // root of another class fails with ClassCastException instead.
        return new ItemCategoryFilterItemBinding((TextView) rootView, (TextView) rootView);
    }
}
