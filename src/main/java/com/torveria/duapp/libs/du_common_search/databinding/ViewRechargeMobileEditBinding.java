package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;

/**
 * View holder for the mobile input layout; getRoot returns the ConstraintLayout passed in,
 * unchanged.
 */
public final class ViewRechargeMobileEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FontEditText mobileInput;

  /**
   * mobileInput comes before hintText here, and the two ImageViews are interchangeable by type, so
   * keep this exact argument order.
   */
  public ViewRechargeMobileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull ImageView contactButton,
      @NonNull FontEditText mobileInput, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.contactButton = contactButton;
    this.mobileInput = mobileInput;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
