package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView;

/**
 * Holds nineteen final view references for the branding item, all assigned once in the constructor
 * and never changed.
 */
public final class ItemWbsBuyerRightsBrandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final DuImageLoaderView mallBrand;

  @NonNull
  public final DistinguishCertifiedSecureRecognitionView secureSealView;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandTitle;

  /**
   * tvLeftDesc and tvRightDesc are declared as DuImageLoaderView, not TextView, despite their
   * names.
   */
  @NonNull
  public final DuImageLoaderView tvLeftDesc;

  @NonNull
  public final DuImageLoaderView tvRightDesc;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final LinearLayout ui1;

  @NonNull
  public final LinearLayout ui2;

  @NonNull
  public final IconFontTextView uiIcon;

  @NonNull
  public final DuImageLoaderView uiRightIcon;

  @NonNull
  public final DuImageLoaderView uiRightIcon1;

  @NonNull
  public final ConstraintLayout uiTab0;

  @NonNull
  public final ConstraintLayout uiTab2;

  @NonNull
  public final LinearLayout utImage;

  /**
   * Parameter order matches field declaration order. Several groups share a type: line1 to line3,
   * the five DuImageLoaderView arguments, the three LinearLayouts and the two ConstraintLayouts. A
   * misplaced argument within a group compiles but binds the wrong view.
   */
  public ItemWbsBuyerRightsBrandingBinding(@NonNull FrameLayout rootView,
                                           @NonNull View line1, @NonNull View line2,
                                           @NonNull View line3, @NonNull DuImageLoaderView mallBrand,
                                           @NonNull DistinguishCertifiedSecureRecognitionView secureSealView,
                                           @NonNull TextView tvBrandDesc, @NonNull TextView tvBrandTitle,
                                           @NonNull DuImageLoaderView tvLeftDesc,
                                           @NonNull DuImageLoaderView tvRightDesc, @NonNull TextView tvRightText,
                                           @NonNull LinearLayout ui1, @NonNull LinearLayout ui2, @NonNull IconFontTextView uiIcon,
                                           @NonNull DuImageLoaderView uiRightIcon,
                                           @NonNull DuImageLoaderView uiRightIcon1,
                                           @NonNull ConstraintLayout uiTab0, @NonNull ConstraintLayout uiTab2,
                                           @NonNull LinearLayout utImage) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mallBrand = mallBrand;
    this.secureSealView = secureSealView;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandTitle = tvBrandTitle;
    this.tvLeftDesc = tvLeftDesc;
    this.tvRightDesc = tvRightDesc;
    this.tvRightText = tvRightText;
    this.ui1 = ui1;
    this.ui2 = ui2;
    this.uiIcon = uiIcon;
    this.uiRightIcon = uiRightIcon;
    this.uiRightIcon1 = uiRightIcon1;
    this.uiTab0 = uiTab0;
    this.uiTab2 = uiTab2;
    this.utImage = utImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
