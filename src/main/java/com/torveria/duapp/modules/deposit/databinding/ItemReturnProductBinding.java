/*
 * Holds two ProductImageLoaderView references, the root and firstImage, passed in through the
 * constructor; there is no inflate or bind here, so callers supply both views.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

public final class ItemReturnProductBinding implements ViewBinding {
  @NonNull
  public final ProductImageLoaderView rootView;

  @NonNull
  public final ProductImageLoaderView firstImage;

  /**
   * Stores both references as given, with no check that they are distinct or related.
   */
  public ItemReturnProductBinding(@NonNull ProductImageLoaderView rootView,
      @NonNull ProductImageLoaderView firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
