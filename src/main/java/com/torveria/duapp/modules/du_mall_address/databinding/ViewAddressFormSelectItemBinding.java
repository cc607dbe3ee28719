/*
 * Gives an address form select item a top divider, a row layout, a label and an icon text for the
 * chosen value. inflate adds the layout's children into the host group and binds against it,
 * making the host the root. Lookups run divider, row, label, value, and the first absent one
 * throws a NullPointerException naming its id.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_select_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormSelectItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Typed as plain View, so any view type under this id passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.LinearLayout llRow;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView itvValue;

    /**
     * Private; instances exist only after bind has found all four views.
     */
    private ViewAddressFormSelectItemBinding(@NonNull View rootView, @NonNull android.view.View topDivider, @NonNull android.widget.LinearLayout llRow, @NonNull android.widget.TextView tvLabel, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView itvValue) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.llRow = llRow;
        this.tvLabel = tvLabel;
        this.itvValue = itvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormSelectItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The non-null parent makes this call attach the children, which bind then looks up; the
        // order cannot be swapped.
        inflater.inflate(R.layout.view_address_form_select_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormSelectItemBinding bind(@NonNull View rootView) {
        // findChildViewById looks below rootView only, so these ids must sit on descendants, not
        // on the host itself.
        android.view.View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topDivider));
        }
        android.widget.LinearLayout llRow = ViewBindings.findChildViewById(rootView, R.id.llRow);
        if (llRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llRow));
        }
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        // The assignment casts to DuIconsTextView; a view of another type under this id throws
        // ClassCastException.
        com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView itvValue = ViewBindings.findChildViewById(rootView, R.id.itvValue);
        if (itvValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.itvValue));
        }
        return new ViewAddressFormSelectItemBinding(rootView, topDivider, llRow, tvLabel, itvValue);
    }
}
