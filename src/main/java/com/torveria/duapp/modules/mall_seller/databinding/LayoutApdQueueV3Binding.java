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

/**
 * queueConstraintLayout is declared as a LinearLayout despite its name, while rootView is a
 * ConstraintLayout. Use the declared types when casting or setting layout params.
 */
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
   * Parameter order matches field order. queueDesc, queueNum and queueTips are all TextView, so
   * their relative order alone routes each view to its field.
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

    @androidx.annotation.NonNull
    public static LayoutApdQueueV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdQueueV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_queue_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdQueueV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View aiPriceAnalysisView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.aiPriceAnalysis);
        if (aiPriceAnalysisView == null) throw new NullPointerException("Missing required view with ID: aiPriceAnalysis");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View priceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.price);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: price");
        android.view.View queueConstraintLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueConstraintLayout);
        if (queueConstraintLayoutView == null) throw new NullPointerException("Missing required view with ID: queueConstraintLayout");
        android.view.View queueDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueDesc);
        if (queueDescView == null) throw new NullPointerException("Missing required view with ID: queueDesc");
        android.view.View queueIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueIcon);
        if (queueIconView == null) throw new NullPointerException("Missing required view with ID: queueIcon");
        android.view.View queueNumView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueNum);
        if (queueNumView == null) throw new NullPointerException("Missing required view with ID: queueNum");
        android.view.View queueTipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.queueTips);
        if (queueTipsView == null) throw new NullPointerException("Missing required view with ID: queueTips");
        return new LayoutApdQueueV3Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.AiPriceAnalysisView) aiPriceAnalysisView, (android.view.View) dividerView, (com.torveria.duapp.common.widget.font.FontText) priceView, (android.widget.LinearLayout) queueConstraintLayoutView, (android.widget.TextView) queueDescView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) queueIconView, (android.widget.TextView) queueNumView, (android.widget.TextView) queueTipsView);
    }
}
