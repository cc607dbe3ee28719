/*
 * Binds the quick bind card "add new" layout: a ShapeConstraintLayout root with a bank icon, an
 * add text and a right-hand icon. The inflate overloads inflate the layout and pass it to bind.
 * bind requires all three children and hands them to the constructor, and any missing child ends
 * binding with an exception naming it.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutPayQuickBindCardAddNewBinding implements ViewBinding {
    /**
     * Typed as plain View, so callers get only View methods through this field.
     */
    @NonNull
    public final android.view.View iconRightTakePhoto;
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView addText;
    @NonNull
    public final DuImageLoaderView bankIcon;

    /**
     * The argument order is root, bankIcon, addText, then iconRightTakePhoto, matching bind's
     * lookup order rather than the field order.
     */
    public LayoutPayQuickBindCardAddNewBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull DuImageLoaderView bankIcon, @NonNull TextView addText, @NonNull android.view.View iconRightTakePhoto) {
        this.iconRightTakePhoto = iconRightTakePhoto;
        this.rootLayout = rootLayout;
        this.bankIcon = bankIcon;
        this.addText = addText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPayQuickBindCardAddNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayQuickBindCardAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, with layout params built for parent. addView attaches it only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_pay_quick_bind_card_add_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayQuickBindCardAddNewBinding bind(@NonNull View rootView) {
        // Lookups run in the order bankIcon, addText, iconRightTakePhoto, so the first missing one
        // in that order is reported.
        DuImageLoaderView bankIcon = ViewBindings.findChildViewById(rootView, R.id.bankIcon);
        if (bankIcon == null) throw new NullPointerException("Missing required view with ID: bankIcon");
        TextView addText = ViewBindings.findChildViewById(rootView, R.id.addText);
        if (addText == null) throw new NullPointerException("Missing required view with ID: addText");
        android.view.View iconRightTakePhoto = ViewBindings.findChildViewById(rootView, R.id.iconRightTakePhoto);
        if (iconRightTakePhoto == null) throw new NullPointerException("Missing required view with ID: iconRightTakePhoto");
        // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
        return new LayoutPayQuickBindCardAddNewBinding((ShapeConstraintLayout) rootView, bankIcon, addText, iconRightTakePhoto);
    }
}
