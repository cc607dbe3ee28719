/*
 * Holds typed references to a queue section rooted in a ConstraintLayout, including an
 * AiPriceAnalysisView, a FontText price and several queue text views. Instances come only from the
 * public constructor, which stores each view without checks in a final field, and getRoot returns
 * the ConstraintLayout.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.AiPriceAnalysisView;

public final class LayoutApdQueueV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AiPriceAnalysisView aiPriceAnalysis;

  @NonNull
  public final View divider;

  @NonNull
  public final FontText price;

  @NonNull
  public final LinearLayout queueConstraintLayout;

  @NonNull
  public final TextView queueDesc;

  @NonNull
  public final DuIconsTextView queueIcon;

  @NonNull
  public final TextView queueNum;

  @NonNull
  public final TextView queueTips;

  /**
   * Parameter order matches field order; queueDesc, queueNum and queueTips share TextView, so
   * their order in a call is not checked by the compiler.
   */
  public LayoutApdQueueV3Binding(@NonNull ConstraintLayout rootView,
                                 @NonNull AiPriceAnalysisView aiPriceAnalysis, @NonNull View divider,
                                 @NonNull FontText price, @NonNull LinearLayout queueConstraintLayout,
                                 @NonNull TextView queueDesc, @NonNull DuIconsTextView queueIcon,
                                 @NonNull TextView queueNum, @NonNull TextView queueTips) {
    this.rootView = rootView;
    this.aiPriceAnalysis = aiPriceAnalysis;
    this.divider = divider;
    this.price = price;
    this.queueConstraintLayout = queueConstraintLayout;
    this.queueDesc = queueDesc;
    this.queueIcon = queueIcon;
    this.queueNum = queueNum;
    this.queueTips = queueTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
