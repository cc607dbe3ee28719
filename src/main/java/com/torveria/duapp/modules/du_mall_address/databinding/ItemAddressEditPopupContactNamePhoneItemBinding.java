/*
 * Holds typed references to a name-and-phone row in the address edit popup: a content layout and
 * an icon-font text, under a ConstraintLayout root. inflate builds the row and passes it to bind,
 * which finds both views by id. The text is also exposed as tvContact.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemAddressEditPopupContactNamePhoneItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final ConstraintLayout rootView;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView tvContact;

    /**
     * Only the two child views are parameters; tvContact is derived from iconText.
     */
    public ItemAddressEditPopupContactNamePhoneItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView iconText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.tvContact = this.iconText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAddressEditPopupContactNamePhoneItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params but the view is added by hand, so passing null with
        // attachToParent true throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_address_edit_popup_contact_name_phone_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_address_edit_popup_contact_name_phone_item's views (ids are the field names). */
    @NonNull
    public static ItemAddressEditPopupContactNamePhoneItemBinding bind(@NonNull View rootView) {
        // Unlike the bind of ItemAddressEditPopupContactItemBinding, these lookups are not
        // null-checked, so a missing id leaves a null field.
        return new ItemAddressEditPopupContactNamePhoneItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout), (IconFontTextView) rootView.findViewById(com.melnetec.seller.R.id.iconText));
    }
}
