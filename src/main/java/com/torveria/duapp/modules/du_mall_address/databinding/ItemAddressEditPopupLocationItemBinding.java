/*
 * Holds typed references to a location row in the address edit popup: a content layout with a
 * title and a subtitle TextView, under a ConstraintLayout root. Both inflate overloads end in
 * bind, which finds the views by id. The constructor adds tvTitle and tvAddress as second names
 * for the two texts.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressEditPopupLocationItemBinding implements ViewBinding {

    /** The name its callers read for titleText. */
    @NonNull
    public final TextView tvTitle;

    /** The name its callers read for subtitleText. */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before subtitleText. Both are TextViews, so swapping the arguments compiles
     * and puts each view in the other's field.
     */
    public ItemAddressEditPopupLocationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvTitle = this.titleText;
        this.tvAddress = this.subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAddressEditPopupLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the row root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressEditPopupLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false keeps its layout params; the addView below does the
        // attaching.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_address_edit_popup_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_address_edit_popup_location_item's views (ids are the field names). */
    @NonNull
    public static ItemAddressEditPopupLocationItemBinding bind(@NonNull View rootView) {
        // There are no null checks, so an id absent from the layout leaves that field null.
        return new ItemAddressEditPopupLocationItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout), (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.subtitleText));
    }
}
