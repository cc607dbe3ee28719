/*
 * Inflates and binds a view whose ConstraintLayout root holds a LinearLayout, a
 * SellerModifyAddressView and a TextView, plus llTips, tvNotice and modifiedAddressView in
 * non-final fields. bind resolves the three constructor views, builds the binding, then resolves
 * the other three. The first id that cannot be found ends binding with a NullPointerException
 * naming it. The inflate overloads create the root and hand it to bind.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.SellerModifyAddressView;

public final class DialogProcessModifySellerAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SellerModifyAddressView addressView;

  @NonNull
  public final TextView textView;
    /**
     * Filled by bind after construction; a binding made only with the constructor has these three
     * fields null.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llTips;
    @androidx.annotation.NonNull
    public android.widget.TextView tvNotice;
    /**
     * Declared as plain View, so any view class under this id is accepted; only its absence makes
     * bind fail.
     */
    @androidx.annotation.NonNull
    public android.view.View modifiedAddressView;

  public DialogProcessModifySellerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull SellerModifyAddressView addressView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.addressView = addressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogProcessModifySellerAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogProcessModifySellerAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate does not attach. With attachToParent true the root is added afterwards, which
        // requires parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_process_modify_seller_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogProcessModifySellerAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups run in field order and stop at the first null. For example, a missing
        // addressView is reported once linearLayout is found, and textView is never looked up.
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View addressViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressView);
        if (addressViewView == null) throw new NullPointerException("Missing required view with ID: addressView");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // The casts happen here: the root must be a ConstraintLayout and addressView a
        // SellerModifyAddressView, or this throws ClassCastException.
        DialogProcessModifySellerAddressBinding binding = new DialogProcessModifySellerAddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.LinearLayout) linearLayoutView, (com.torveria.duapp.modules.depositv2.module.outwarehouse.view.SellerModifyAddressView) addressViewView, (android.widget.TextView) textViewView);
        // llTips and tvNotice take their types from the fields, so a mismatched class fails at
        // assignment, before the null check.
        binding.llTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llTips);
        if (binding.llTips == null) throw new NullPointerException("Missing required view with ID: llTips");
        binding.tvNotice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNotice);
        if (binding.tvNotice == null) throw new NullPointerException("Missing required view with ID: tvNotice");
        binding.modifiedAddressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.modifiedAddressView);
        if (binding.modifiedAddressView == null) throw new NullPointerException("Missing required view with ID: modifiedAddressView");
        return binding;
    }
}
