package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.APDBreathView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3;
import com.torveria.duapp.modules.mall_seller.widget.MultiItemFlipper;

/**
 * Holds the current-progress layout. All twelve child references and rootView are final and set
 * once.
 */
public final class LayoutApdCurrentProgressBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DuAnimationView aiIcon;

  @NonNull
  public final APDBreathView breathView;

  @NonNull
  public final APDBreathView breathView2;

  /**
   * clProgress has the same type as rootView. The constructor stores both without requiring them
   * to differ.
   */
  @NonNull
  public final ShapeConstraintLayout clProgress;

  @NonNull
  public final DuImageLoaderView ivAvatar;

  @NonNull
  public final MultiItemFlipper negotiateFlipper;

  @NonNull
  public final APDNegotiateViewV3 negotiateLayout;

  @NonNull
  public final ShapeLinearLayout negotiatePriceLayout;

  @NonNull
  public final TextView negotiateTips;

  @NonNull
  public final DuIconsTextView progressAi;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView progressTips;

  /**
   * Argument order differs from field order: progressDesc comes fifth, right after breathView2,
   * though its field is declared later. breathView and breathView2 share a type, as do
   * progressDesc, negotiateTips and progressTips, so misordered arguments still compile.
   */
  public LayoutApdCurrentProgressBinding(@NonNull ShapeConstraintLayout rootView,
                                         @NonNull DuAnimationView aiIcon, @NonNull APDBreathView breathView,
                                         @NonNull APDBreathView breathView2, @NonNull TextView progressDesc,
                                         @NonNull ShapeConstraintLayout clProgress, @NonNull DuImageLoaderView ivAvatar,
                                         @NonNull MultiItemFlipper negotiateFlipper,
                                         @NonNull APDNegotiateViewV3 negotiateLayout,
                                         @NonNull ShapeLinearLayout negotiatePriceLayout,
                                         @NonNull TextView negotiateTips, @NonNull DuIconsTextView progressAi,
                                         @NonNull TextView progressTips) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.breathView = breathView;
    this.breathView2 = breathView2;
    this.progressDesc = progressDesc;
    this.clProgress = clProgress;
    this.ivAvatar = ivAvatar;
    this.negotiateFlipper = negotiateFlipper;
    this.negotiateLayout = negotiateLayout;
    this.negotiatePriceLayout = negotiatePriceLayout;
    this.negotiateTips = negotiateTips;
    this.progressAi = progressAi;
    this.progressTips = progressTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LayoutApdCurrentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_current_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutApdCurrentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutApdCurrentProgressBinding bind(@NonNull View rootView) {
        DuAnimationView aiIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.aiIcon);
        if (aiIcon == null) throw new NullPointerException("Missing required view with ID: aiIcon");
        APDBreathView breathView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.breathView);
        if (breathView == null) throw new NullPointerException("Missing required view with ID: breathView");
        APDBreathView breathView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.breathView2);
        if (breathView2 == null) throw new NullPointerException("Missing required view with ID: breathView2");
        TextView progressDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressDesc);
        if (progressDesc == null) throw new NullPointerException("Missing required view with ID: progressDesc");
        ShapeConstraintLayout clProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clProgress);
        if (clProgress == null) throw new NullPointerException("Missing required view with ID: clProgress");
        DuImageLoaderView ivAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivAvatar);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ivAvatar");
        MultiItemFlipper negotiateFlipper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateFlipper);
        if (negotiateFlipper == null) throw new NullPointerException("Missing required view with ID: negotiateFlipper");
        APDNegotiateViewV3 negotiateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateLayout);
        if (negotiateLayout == null) throw new NullPointerException("Missing required view with ID: negotiateLayout");
        ShapeLinearLayout negotiatePriceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiatePriceLayout);
        if (negotiatePriceLayout == null) throw new NullPointerException("Missing required view with ID: negotiatePriceLayout");
        TextView negotiateTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateTips);
        if (negotiateTips == null) throw new NullPointerException("Missing required view with ID: negotiateTips");
        DuIconsTextView progressAi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressAi);
        if (progressAi == null) throw new NullPointerException("Missing required view with ID: progressAi");
        TextView progressTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressTips);
        if (progressTips == null) throw new NullPointerException("Missing required view with ID: progressTips");
        return new LayoutApdCurrentProgressBinding((ShapeConstraintLayout) rootView, aiIcon, breathView, breathView2, progressDesc, clProgress, ivAvatar, negotiateFlipper, negotiateLayout, negotiatePriceLayout, negotiateTips, progressAi, progressTips);
    }
}
