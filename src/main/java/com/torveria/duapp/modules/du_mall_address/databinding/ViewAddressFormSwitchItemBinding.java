/*
 * Gives an address form switch item a top divider, a label and a SwitchButton from the
 * com.kyleduo.switchbutton package. inflate adds the layout's children into the host group and
 * binds against it, so the host is the root. Lookups run divider, label, switch, and the first
 * absent one throws a NullPointerException naming its id.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_switch_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormSwitchItemBinding implements ViewBinding {
    /**
     * The host group passed to inflate or bind.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchButton;

    /**
     * Private; only bind creates instances, after all three checks.
     */
    private ViewAddressFormSwitchItemBinding(@NonNull View rootView, @NonNull android.view.View topDivider, @NonNull android.widget.TextView tvLabel, @NonNull com.kyleduo.switchbutton.SwitchButton switchButton) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.tvLabel = tvLabel;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches the children because parent is non-null; bind after this finds them under
        // parent.
        inflater.inflate(R.layout.view_address_form_switch_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormSwitchItemBinding bind(@NonNull View rootView) {
        // Plain View type, so the divider can be any view; it is still required, and its absence
        // throws here first.
        android.view.View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topDivider));
        }
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        // Cast to SwitchButton by the assignment; another view type under this id throws
        // ClassCastException.
        com.kyleduo.switchbutton.SwitchButton switchButton = ViewBindings.findChildViewById(rootView, R.id.switchButton);
        if (switchButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchButton));
        }
        return new ViewAddressFormSwitchItemBinding(rootView, topDivider, tvLabel, switchButton);
    }
}
