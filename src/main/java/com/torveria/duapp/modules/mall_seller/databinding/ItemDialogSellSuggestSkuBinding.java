/*
 * Builds a binding for a layout whose root is a ConstraintLayout with two TextViews and a
 * FontText. Its single factory, inflateSuggestSku, both inflates the layout and resolves the views
 * through a nested chain of lookups, so there is no separate bind. A failed lookup throws, naming
 * the ID last tried.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.FontText;

public final class ItemDialogSellSuggestSkuBinding implements ViewBinding {
    @NonNull
    public final TextView currentPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FontText priceText;

    public ItemDialogSellSuggestSkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentPriceText, @NonNull TextView nameText, @NonNull FontText priceText) {
        this.rootView = rootView;
        this.currentPriceText = currentPriceText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    /**
     * viewGroup may be null. When it is given, it supplies layout params for the root.
     */
    @NonNull
    public static ItemDialogSellSuggestSkuBinding inflateSuggestSku(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Inflated without attaching to the parent
        View rootView = layoutInflater.inflate(2131493548, viewGroup, false);
        // i tracks the ID under lookup through tvCurrPrice, tvName and tvPrice. If tvCurrPrice is
        // found and tvName is not, i is R.id.tvName at the throw, and the message names that
        // resource. The views land in currentPriceText, nameText and priceText.
        int i = R.id.tvCurrPrice;
        TextView currentPriceText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (currentPriceText != null) {
            i = R.id.tvName;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (nameText != null) {
                i = R.id.tvPrice;
                FontText priceText = (FontText) ViewBindings.findChildViewById(rootView, i);
                if (priceText != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ItemDialogSellSuggestSkuBinding((ConstraintLayout) rootView, currentPriceText, nameText, priceText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
