/*
 * Binds the item_mfs_choose_express layout. inflate creates the tree, and bind fetches nameText
 * and iconText for the constructor, then stores expressName and itemRadio in mutable fields. bind
 * throws a NullPointerException that names the first missing id, and getRoot returns the
 * ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemMfsChooseExpressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DuIconsTextView iconText;
    /**
     * Both fields are set only by bind after the constructor, so a directly constructed binding
     * has them null; itemRadio is a plain View, so any view class passes.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView expressName;
    @androidx.annotation.NonNull
    public android.view.View itemRadio;

  /**
   * The parameter order puts nameText before rootView, unlike the field order; their distinct
   * parameter types make a swapped call fail to compile.
   */
  public ItemMfsChooseExpressBinding(@NonNull TextView nameText,
      @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemMfsChooseExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent with a null parent fails at addView after inflation.
     */
    @androidx.annotation.NonNull
    public static ItemMfsChooseExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_mfs_choose_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemMfsChooseExpressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The lookup order of nameText, iconText, expressName and itemRadio decides which id a
        // failure names.
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        // The root must be a ConstraintLayout and iconText a DuIconsTextView or subclass, or these
        // casts throw ClassCastException.
        ItemMfsChooseExpressBinding binding = new ItemMfsChooseExpressBinding((android.widget.TextView) nameTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView);
        binding.expressName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.expressName);
        if (binding.expressName == null) throw new NullPointerException("Missing required view with ID: expressName");
        binding.itemRadio = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemRadio);
        if (binding.itemRadio == null) throw new NullPointerException("Missing required view with ID: itemRadio");
        return binding;
    }
}
