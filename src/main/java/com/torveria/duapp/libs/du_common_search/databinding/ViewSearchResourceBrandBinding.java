/*
 * Holds the views of a brand resource card under a ConstraintLayout root: a background image,
 * brand and title images, a RelativeLayout, two button-style texts and a subtitle. The class has
 * no bind method, so a caller must find all seven children and pass them to the constructor.
 * getRoot gives back the root so the card can be attached to a parent.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSearchResourceBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView imageBrand;

  @NonNull
  public final DuImageLoaderView imageTitle;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final DuImageLoaderView bgBrand;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btSubmit2;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Three TextViews and three DuImageLoaderViews are passed by position; keep the order background,
   * button text, countdown text, brand image, title image, button, subtitle.
   */
  public ViewSearchResourceBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView bgBrand, @NonNull TextView btSubmit,
      @NonNull TextView btSubmit2, @NonNull DuImageLoaderView imageBrand,
      @NonNull DuImageLoaderView imageTitle, @NonNull RelativeLayout rlSubmit,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bgBrand = bgBrand;
    this.btSubmit = btSubmit;
    this.btSubmit2 = btSubmit2;
    this.imageBrand = imageBrand;
    this.imageTitle = imageTitle;
    this.rlSubmit = rlSubmit;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
