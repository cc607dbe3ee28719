/*
 * Holds typed references to a POI row in the address edit popup: title and subtitle TextViews
 * under a ConstraintLayout root. inflate creates the row and bind finds both texts by id. The
 * constructor also exposes them as tvPoiTitle and tvPoiDesc.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddressEditPoiPopupItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvPoiDesc;
    /**
     * Second name for titleText, as tvPoiDesc is for subtitleText.
     */
    @NonNull
    public final TextView tvPoiTitle;

    public LayoutAddressEditPoiPopupItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvPoiDesc = this.subtitleText;
        this.tvPoiTitle = this.titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAddressEditPoiPopupItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps parent's layout params without attaching. The view is added
        // by hand below, so a null parent with true throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_edit_poi_popup_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_address_edit_poi_popup_item_view's views (ids are the field names). */
    @NonNull
    public static LayoutAddressEditPoiPopupItemViewBinding bind(@NonNull View rootView) {
        // The order is title then subtitle to match the constructor. Swapping the two TextView
        // lookups compiles silently, and neither is null-checked.
        return new LayoutAddressEditPoiPopupItemViewBinding((ConstraintLayout) rootView, (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.subtitleText));
    }
}
