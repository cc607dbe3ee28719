/*
 * Binds a banner made of a FrameLayout root with an inner FrameLayout container, a main image, an
 * overlay image and a ShapeView. The caller supplies all the views, since there is no bind method.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSearchResourceBrandImageBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DuImageLoaderView bannerImage;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final DuImageLoaderView bannerImageOverlay;

  @NonNull
  public final ShapeView bannerShape;

  /**
   * The inner container comes last. Both images are DuImageLoaderView and both layouts are
   * FrameLayout, so swapping either pair compiles but binds the wrong view.
   */
  public ViewSearchResourceBrandImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull DuImageLoaderView bannerImage, @NonNull DuImageLoaderView bannerImageOverlay,
      @NonNull ShapeView bannerShape, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImageOverlay = bannerImageOverlay;
    this.bannerShape = bannerShape;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
