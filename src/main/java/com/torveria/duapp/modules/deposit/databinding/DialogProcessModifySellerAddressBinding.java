package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.SellerModifyAddressView;

/**
 * Fields are final and set once. getRoot returns the ConstraintLayout, not linearLayout or the
 * address view.
 */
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
   * Parameters follow field order and are stored without null checks.
   */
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
}
