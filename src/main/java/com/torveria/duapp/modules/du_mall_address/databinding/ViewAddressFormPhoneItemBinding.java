/*
 * Gives an address form phone item its label, a code container with the code text and its arrow, a
 * phone edit view and an error text. inflate places the layout's children into the host group and
 * binds against that group, and bind may also be called alone on a group that already holds them.
 * The six lookups run label, code container, code, arrow, phone edit view, error, and the first
 * absent one throws a NullPointerException naming its id, so the error text is reported only when
 * everything before it was found.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_phone_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormPhoneItemBinding implements ViewBinding {
    /**
     * The host group the children live in; getRoot returns it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.LinearLayout llCodeContainer;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView tvCodeArrow;
    @NonNull
    public final com.torveria.duapp.modules.du_mall_address.view.AddressPhoneEditView phoneEditView;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Private, so instances come only from bind after all six checks pass.
     */
    private ViewAddressFormPhoneItemBinding(@NonNull View rootView, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.LinearLayout llCodeContainer, @NonNull android.widget.TextView tvCode, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView tvCodeArrow, @NonNull com.torveria.duapp.modules.du_mall_address.view.AddressPhoneEditView phoneEditView, @NonNull android.widget.TextView tvError) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.llCodeContainer = llCodeContainer;
        this.tvCode = tvCode;
        this.tvCodeArrow = tvCodeArrow;
        this.phoneEditView = phoneEditView;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Must come before bind: the two-argument inflate with a non-null parent attaches the
        // children that bind then searches for.
        inflater.inflate(R.layout.view_address_form_phone_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormPhoneItemBinding bind(@NonNull View rootView) {
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        // Searches below rootView only; an id on rootView itself is not matched.
        android.widget.LinearLayout llCodeContainer = ViewBindings.findChildViewById(rootView, R.id.llCodeContainer);
        if (llCodeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llCodeContainer));
        }
        android.widget.TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tvCode);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCode));
        }
        // The generic return takes the declared type, so a view of another type under this id
        // throws ClassCastException at this assignment.
        com.torveria.duapp.common.widget.font.IconFontTextView tvCodeArrow = ViewBindings.findChildViewById(rootView, R.id.tvCodeArrow);
        if (tvCodeArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCodeArrow));
        }
        // Only the edit view itself is bound; views inside it are not reached through this
        // binding.
        com.torveria.duapp.modules.du_mall_address.view.AddressPhoneEditView phoneEditView = ViewBindings.findChildViewById(rootView, R.id.phoneEditView);
        if (phoneEditView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phoneEditView));
        }
        android.widget.TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
        if (tvError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvError));
        }
        return new ViewAddressFormPhoneItemBinding(rootView, tvLabel, llCodeContainer, tvCode, tvCodeArrow, phoneEditView, tvError);
    }
}
