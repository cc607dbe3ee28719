/*
 * Wraps a ConstraintLayout root and a ProductImageLoaderView as final fields set only through the
 * constructor, with getRoot returning the root; no inflate or bind is provided.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

public final class ItemTransferMultiPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductImageLoaderView productImage;

  /**
   * Stores both references as given, without lookups or checks.
   */
  public ItemTransferMultiPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductImageLoaderView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
