/*
 * Inflates a list-item layout into parent and binds its ConstraintLayout root with five required
 * children: a ConstraintLayout Group, two FontTexts and two TextViews. The lookups are nested so
 * that one id variable records the last id tried. When any child is missing, the exception after
 * the nest reports that id by its full resource name.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutSpotBidMarginDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references, so callers can show
     * or hide them together through this one field.
     */
    @NonNull
    public final Group priceGroup;

    @NonNull
    public final FontText priceText;

    @NonNull
    public final FontText priceUnitText;

    @NonNull
    public final TextView itemPriceText;

    @NonNull
    public final TextView itemTitleText;

    /**
     * The two FontText parameters and the two TextView parameters sit next to each other, so
     * swapping either pair compiles but binds the wrong view.
     */
    public LayoutSpotBidMarginDetailItemBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull Group priceGroup, @NonNull FontText priceText,
                                                @NonNull FontText priceUnitText, @NonNull TextView itemPriceText,
                                                @NonNull TextView itemTitleText) {
        this.rootLayout = rootLayout;
        this.priceGroup = priceGroup;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
        this.itemPriceText = itemPriceText;
        this.itemTitleText = itemTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSpotBidMarginDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent) {
        // The parent supplies layout parameters to the inflater; attaching is done separately on
        // the next line.
        View root = inflater.inflate(R.layout.layout_spot_bid_margin_detail_item, parent, false);
        parent.addView(root);

        // id advances before each lookup. A missing group reports groupItemFontPrice, a missing
        // tvItemFontPrice after a found group reports that id, and so on through tvItemTitle.
        int id = R.id.groupItemFontPrice;
        Group priceGroup = ViewBindings.findChildViewById(root, id);
        if (priceGroup != null) {
            id = R.id.tvItemFontPrice;
            FontText priceText = ViewBindings.findChildViewById(root, id);
            if (priceText != null) {
                id = R.id.tvItemFontPriceUnit;
                FontText priceUnitText = ViewBindings.findChildViewById(root, id);
                if (priceUnitText != null) {
                    id = R.id.tvItemPrice;
                    TextView itemPriceText = ViewBindings.findChildViewById(root, id);
                    if (itemPriceText != null) {
                        id = R.id.tvItemTitle;
                        TextView itemTitleText = ViewBindings.findChildViewById(root, id);
                        if (itemTitleText != null) {
                            // Reached only when all five lookups succeed; the root is cast to
                            // ConstraintLayout here.
                            return new LayoutSpotBidMarginDetailItemBinding((ConstraintLayout) root, priceGroup,
                                    priceText, priceUnitText, itemPriceText, itemTitleText);
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
