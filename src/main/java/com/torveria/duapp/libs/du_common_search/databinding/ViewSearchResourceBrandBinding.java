package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * View holder for the brand resource card; all eight views come from the caller and are stored as
 * given.
 */
public final class ViewSearchResourceBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView brandImageLeft;

  @NonNull
  public final DuImageLoaderView brandImageRight;

  @NonNull
  public final RelativeLayout brandContainer;

  @NonNull
  public final DuImageLoaderView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandDesc;

  @NonNull
  public final TextView brandTag;

  /**
   * Three TextViews and three DuImageLoaderViews are passed by position; keep the order logo,
   * name, desc, left image, right image, container, tag.
   */
  public ViewSearchResourceBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView brandLogo, @NonNull TextView brandName,
      @NonNull TextView brandDesc, @NonNull DuImageLoaderView brandImageLeft,
      @NonNull DuImageLoaderView brandImageRight, @NonNull RelativeLayout brandContainer,
      @NonNull TextView brandTag) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandDesc = brandDesc;
    this.brandImageLeft = brandImageLeft;
    this.brandImageRight = brandImageRight;
    this.brandContainer = brandContainer;
    this.brandTag = brandTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
