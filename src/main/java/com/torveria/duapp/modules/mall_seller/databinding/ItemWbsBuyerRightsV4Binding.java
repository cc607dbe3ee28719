package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the four child views of one buyer-rights item plus its root.
 */
public final class ItemWbsBuyerRightsV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView arrowIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final DuImageLoaderView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run descText, iconImage, titleText, arrowIcon, which differs from field order.
   * descText and titleText are both TextView, so swapping them compiles silently.
   */
  public ItemWbsBuyerRightsV4Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView descText, @NonNull DuImageLoaderView iconImage,
                                     @NonNull TextView titleText, @NonNull IconFontTextView arrowIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
