package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView;
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveChargeView;
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveShippingView;

/**
 * Holds ten views of one dialog, all final and set once. getRoot returns the ConstraintLayout, and
 * the charge, address and shipping views are reached through their own fields.
 */
public final class DialogGoodsFlowRetrieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GFRetrieveChargeView chargeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iconFontTextView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final GFRetrieveAddressView addressView;

  @NonNull
  public final GFRetrieveShippingView shippingView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Arguments are stored in the order given, without checks. firstTextView and secondTextView
   * share a type, so swapping them in a call still compiles.
   */
  public DialogGoodsFlowRetrieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GFRetrieveChargeView chargeView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontTextView iconFontTextView, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull GFRetrieveAddressView addressView, @NonNull GFRetrieveShippingView shippingView,
      @NonNull ShapeTextView shapeTextView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.chargeView = chargeView;
    this.frameLayout = frameLayout;
    this.iconFontTextView = iconFontTextView;
    this.placeholderLayout = placeholderLayout;
    this.addressView = addressView;
    this.shippingView = shippingView;
    this.shapeTextView = shapeTextView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
