/*
 * Inflates an item layout and binds its three required children in one method, with no separate
 * bind step. A non-null parent receives the new view and a null one leaves it detached. The
 * lookups are nested so that one id variable records the last id tried, and the exception after
 * the nest reports that id by its resource name.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutSellerFreePoundageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final IconFontTextView saleIcon;

    @NonNull
    public final TextView saleContentText;

    @NonNull
    public final TextView saleTitleText;

    public LayoutSellerFreePoundageItemBinding(@NonNull LinearLayout rootLayout,
                                               @NonNull LinearLayout contentLayout, @NonNull IconFontTextView saleIcon,
                                               @NonNull TextView saleContentText, @NonNull TextView saleTitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.saleIcon = saleIcon;
        this.saleContentText = saleContentText;
        this.saleTitleText = saleTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the item, adds it to parent when one is given and binds three required children. If any of them is
     * absent from the layout, it throws NullPointerException.
     */
    @NonNull
    public static LayoutSellerFreePoundageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent) {
        // The parent, when present, only supplies layout parameters here; the explicit addView
        // that follows does the attaching, so the view is added once.
        View root = inflater.inflate(R.layout.layout_seller_free_poundage_item, parent, false);
        if (parent != null) {
            parent.addView(root);
        }
        // This one root is later passed as both rootLayout and contentLayout, so the two fields
        // name the same LinearLayout. A root of another type throws ClassCastException here,
        // before any lookup runs.
        LinearLayout contentLayout = (LinearLayout) root;

        // id moves forward before each lookup. With saleIcon missing, the throw names
        // R.id.saleIconEnter; with saleIcon found but tvSaleContent missing, it names
        // tvSaleContent; and so on.
        int id = R.id.saleIconEnter;
        IconFontTextView saleIcon = ViewBindings.findChildViewById(root, id);
        if (saleIcon != null) {
            id = R.id.tvSaleContent;
            TextView saleContentText = ViewBindings.findChildViewById(root, id);
            if (saleContentText != null) {
                id = R.id.tvSaleTitle;
                TextView saleTitleText = ViewBindings.findChildViewById(root, id);
                if (saleTitleText != null) {
                    // Reached only when all three lookups returned views.
                    return new LayoutSellerFreePoundageItemBinding(contentLayout, contentLayout,
                            saleIcon, saleContentText, saleTitleText);
                }
            }
        }
        // id holds the first required child that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
