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

/**
 * Binding for the retrieve-address dialog. All nine views are final and are assigned only in the
 * constructor.
 */
public final class DialogSellerRetrieveModifyAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iconText;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final GFRetrieveAddressView addressView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  /**
   * The confirm and cancel buttons are both ShapeTextView and sit next to each other, confirm
   * first. A swapped call site compiles and puts each button in the other's field.
   */
  public DialogSellerRetrieveModifyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconText,
      @NonNull PlaceholderLayout placeholderLayout, @NonNull GFRetrieveAddressView addressView,
      @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView cancelButton,
      @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iconText = iconText;
    this.placeholderLayout = placeholderLayout;
    this.addressView = addressView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  /**
   * Returns the ConstraintLayout root as a plain View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
