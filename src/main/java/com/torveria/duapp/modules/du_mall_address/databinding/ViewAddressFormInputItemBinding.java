/*
 * Gives an address form input item its label, input field and error text. inflate adds the
 * layout's children straight into the host group and binds against that group; bind can also run
 * alone on a view whose children are in place. Lookups go label, input, error, and the first one
 * absent stops binding with a NullPointerException naming its id.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_input_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormInputItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Private, so bind is the only way to get an instance and every field has passed its null
     * check.
     */
    private ViewAddressFormInputItemBinding(@NonNull View rootView, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.EditText etInput, @NonNull android.widget.TextView tvError) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.etInput = etInput;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormInputItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A non-null parent in the two-argument inflate attaches the children; this has to precede
        // bind, which finds nothing in an empty parent.
        inflater.inflate(R.layout.view_address_form_input_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormInputItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches beneath rootView's children, not rootView itself, and the
        // assignment casts to TextView, throwing ClassCastException on another type.
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        android.widget.EditText etInput = ViewBindings.findChildViewById(rootView, R.id.etInput);
        if (etInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etInput));
        }
        android.widget.TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
        if (tvError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvError));
        }
        return new ViewAddressFormInputItemBinding(rootView, tvLabel, etInput, tvError);
    }
}
