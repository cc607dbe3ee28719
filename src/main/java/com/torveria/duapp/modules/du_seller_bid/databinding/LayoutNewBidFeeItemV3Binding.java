package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.DefaultTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.widget.BiddingTipsView;

/**
 * Field declaration order is alphabetical and does not match the constructor's parameter order.
 */
public final class LayoutNewBidFeeItemV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconFontTextView addIconView;

  @NonNull
  public final ShapeTextView batchTagView;

  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final DefaultTextView defaultView;

  @NonNull
  public final TextView envFeeView;

  @NonNull
  public final TextView guideView;

  @NonNull
  public final DuImageLoaderView iconView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView infoView2;

  @NonNull
  public final DuIconsTextView iv2;

  @NonNull
  public final TextView serviceFeeRateView;

  @NonNull
  public final BiddingTipsView tipsView;

  /**
   * Parameters run in a different order from the fields: iconView is second, container third and
   * tipsView fifth. Five arguments are plain TextView (envFeeView, guideView, infoView, infoView2,
   * serviceFeeRateView), so match each by name. A shifted argument still compiles.
   */
  public LayoutNewBidFeeItemV3Binding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView addIconView, @NonNull DuImageLoaderView iconView,
      @NonNull ShapeLinearLayout container, @NonNull BiddingTipsView tipsView,
      @NonNull DefaultTextView defaultView, @NonNull TextView envFeeView,
      @NonNull ShapeTextView batchTagView, @NonNull TextView guideView,
      @NonNull TextView infoView, @NonNull TextView infoView2, @NonNull DuIconsTextView iv2,
      @NonNull TextView serviceFeeRateView) {
    this.rootView = rootView;
    this.addIconView = addIconView;
    this.batchTagView = batchTagView;
    this.container = container;
    this.defaultView = defaultView;
    this.envFeeView = envFeeView;
    this.guideView = guideView;
    this.iconView = iconView;
    this.infoView = infoView;
    this.infoView2 = infoView2;
    this.iv2 = iv2;
    this.serviceFeeRateView = serviceFeeRateView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
