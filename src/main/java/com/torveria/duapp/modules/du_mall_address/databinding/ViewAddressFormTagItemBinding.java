/*
 * Gives an address form tag item its label and an AddressEditTagView. inflate adds the layout's
 * children into the host group and binds against it, so the host is the root. bind checks the
 * label before the tag view and throws a NullPointerException naming the first id it cannot find.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_tag_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormTagItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final com.torveria.duapp.modules.du_mall_address.view.AddressEditTagView tagView;

    /**
     * Private; bind builds it only after both views are found.
     */
    private ViewAddressFormTagItemBinding(@NonNull View rootView, @NonNull android.widget.TextView tvLabel, @NonNull com.torveria.duapp.modules.du_mall_address.view.AddressEditTagView tagView) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormTagItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent this attaches the children, which must exist before bind searches
        // for them.
        inflater.inflate(R.layout.view_address_form_tag_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormTagItemBinding bind(@NonNull View rootView) {
        // Searched below rootView only, not on rootView itself.
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        // Only the tag view itself is bound; views inside it are not bound here.
        com.torveria.duapp.modules.du_mall_address.view.AddressEditTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagView));
        }
        return new ViewAddressFormTagItemBinding(rootView, tvLabel, tagView);
    }
}
