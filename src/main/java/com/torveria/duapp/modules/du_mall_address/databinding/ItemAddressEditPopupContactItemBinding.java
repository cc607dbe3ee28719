/*
 * Holds typed references to a contact row in the address edit popup: a content layout, an
 * icon-font text and a divider, under a ConstraintLayout root. inflate creates the row without a
 * parent. bind checks that each required view exists before building the binding.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemAddressEditPopupContactItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View viewContactDivider;
    @NonNull
    public final IconFontTextView tvContact;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAddressEditPopupContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView tvContact, @NonNull View viewContactDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvContact = tvContact;
        this.viewContactDivider = viewContactDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAddressEditPopupContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the row's root are not applied and nothing
        // is attached.
        return bind(inflater.inflate(R.layout.item_address_edit_popup_contact_item, null, false));
    }

    @NonNull
    public static ItemAddressEditPopupContactItemBinding bind(@NonNull View rootView) {
        // The index of each id here fixes the cast at the constructor call below: 0 is the content
        // layout, 1 the contact text and 2 the divider.
        int[] ids = {R.id.contentLayout, R.id.tvContact, R.id.viewContactDivider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Fails at bind time with the missing id's resource name, instead of leaving a
                // null field.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemAddressEditPopupContactItemBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0],
                (IconFontTextView) views[1], views[2]);
    }
}
