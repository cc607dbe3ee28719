/*
 * Holds typed references to a tag editing view: a title, an input field, a tag text, edit and
 * delete icons and a tag container, under a ConstraintLayout root. The class offers only bind, so
 * the layout is inflated elsewhere and its root passed in. bind looks up each view by id and hands
 * them to the constructor.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutAddressEditTagViewBinding implements ViewBinding {
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final IconFontTextView iconDelete;
    @NonNull
    public final IconFontTextView iconEdit;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final ShapeTextView tagText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order. iconDelete and iconEdit share a type, so swapping
     * them compiles and exchanges the two fields.
     */
    public LayoutAddressEditTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEditText, @NonNull LinearLayout tagContainer, @NonNull IconFontTextView iconDelete, @NonNull IconFontTextView iconEdit, @NonNull TextView titleText, @NonNull ShapeTextView tagText) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.tagContainer = tagContainer;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.titleText = titleText;
        this.tagText = tagText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds layout_address_edit_tag_view's views (ids are the field names). */
    @NonNull
    public static LayoutAddressEditTagViewBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout. The lookups follow the constructor's order and are
        // not null-checked, so a missing id leaves a null field.
        return new LayoutAddressEditTagViewBinding((ConstraintLayout) rootView, (EditText) rootView.findViewById(com.melnetec.seller.R.id.inputEditText), (LinearLayout) rootView.findViewById(com.melnetec.seller.R.id.tagContainer), (IconFontTextView) rootView.findViewById(com.melnetec.seller.R.id.iconDelete), (IconFontTextView) rootView.findViewById(com.melnetec.seller.R.id.iconEdit), (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.tagText));
    }
}
