/*
 * Binds one slot item row: a ShapeConstraintLayout root holding an image, a type icon and a title
 * text. bind checks the three children in order and either returns a full binding or throws an
 * exception naming the first child it could not find.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSearchBrandBannerSlotItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView slotImage;

  @NonNull
  public final AppCompatImageView slotType;

  @NonNull
  public final AppCompatTextView slotTitle;

  public ViewSearchBrandBannerSlotItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull DuImageLoaderView slotImage, @NonNull AppCompatImageView slotType,
      @NonNull AppCompatTextView slotTitle) {
    this.rootView = rootView;
    this.slotImage = slotImage;
    this.slotType = slotType;
    this.slotTitle = slotTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBrandBannerSlotItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // with ivSlotImage present but ivSlotType missing, the break leaves id at R.id.ivSlotType, and
    // that name goes into the message.
    int id;
    missingId: {
      id = R.id.ivSlotImage;
      DuImageLoaderView slotImage = ViewBindings.findChildViewById(rootView, id);
      if (slotImage == null) {
        break missingId;
      }

      id = R.id.ivSlotType;
      AppCompatImageView slotType = ViewBindings.findChildViewById(rootView, id);
      if (slotType == null) {
        break missingId;
      }

      id = R.id.tvSlotTitle;
      AppCompatTextView slotTitle = ViewBindings.findChildViewById(rootView, id);
      if (slotTitle == null) {
        break missingId;
      }

      // All three children were found at this point. The cast still throws ClassCastException if
      // the root is not a ShapeConstraintLayout.
      return new ViewSearchBrandBannerSlotItemBinding((ShapeConstraintLayout) rootView, slotImage,
          slotType, slotTitle);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
