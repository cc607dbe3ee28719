/*
 * Binds the current-progress layout, rooted in a ShapeConstraintLayout, to typed references for
 * its animation, breath, flipper, negotiate, bubble and text views. The inflate overloads end in
 * bind, which looks up thirteen children directly into typed locals and throws a
 * NullPointerException naming the first absent ID. It then passes the root and all thirteen
 * children to the constructor. Every view field is final and set in the constructor, so a returned
 * binding has no unset slots.
 */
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

public final class LayoutApdCurrentProgressBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DuAnimationView animView;

  @NonNull
  public final APDBreathView breathView1;

  @NonNull
  public final APDBreathView breathView2;

  /**
   * strategyLayout has the same type as rootView. The constructor stores both without requiring them
   * to differ.
   */
  @NonNull
  public final ShapeConstraintLayout strategyLayout;

  @NonNull
  public final DuImageLoaderView ivIcon;

  @NonNull
  public final MultiItemFlipper multiFlipper;

  /**
   * negotiateLayout and negotiateView are both APDNegotiateViewV3, bound to distinct IDs;
   * negotiateView is the last constructor parameter, after tvsub.
   */
  @NonNull
  public final APDNegotiateViewV3 negotiateLayout;

  @NonNull
  public final ShapeLinearLayout bubbleLayout;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final DuIconsTextView tvTradeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsub;

  /**
   * Argument order differs from field order: tvTitle comes fifth, right after breathView2,
   * though its field is declared later. breathView1 and breathView2 share a type, as do
   * tvTitle, bubble and tvsub, so misordered arguments still compile.
   */
  public LayoutApdCurrentProgressBinding(@NonNull ShapeConstraintLayout rootView,
                                         @NonNull DuAnimationView animView, @NonNull APDBreathView breathView1,
                                         @NonNull APDBreathView breathView2, @NonNull TextView tvTitle,
                                         @NonNull ShapeConstraintLayout strategyLayout, @NonNull DuImageLoaderView ivIcon,
                                         @NonNull MultiItemFlipper multiFlipper,
                                         @NonNull APDNegotiateViewV3 negotiateLayout,
                                         @NonNull ShapeLinearLayout bubbleLayout,
                                         @NonNull TextView bubble, @NonNull DuIconsTextView tvTradeTitle,
                                         @NonNull TextView tvsub, @NonNull com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3 negotiateView) {
        // Assigning negotiateView before the others changes nothing, since the constructor only
        // stores references; Java requires every final field, this one declared further down
        // included, to be set in the constructor.
        this.negotiateView = negotiateView;
    this.rootView = rootView;
    this.animView = animView;
    this.breathView1 = breathView1;
    this.breathView2 = breathView2;
    this.tvTitle = tvTitle;
    this.strategyLayout = strategyLayout;
    this.ivIcon = ivIcon;
    this.multiFlipper = multiFlipper;
    this.negotiateLayout = negotiateLayout;
    this.bubbleLayout = bubbleLayout;
    this.bubble = bubble;
    this.tvTradeTitle = tvTradeTitle;
    this.tvsub = tvsub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Declared after getRoot but still a final field assigned in the constructor; its position in
     * the class has no effect on binding.
     */
    @NonNull
    public final com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3 negotiateView;

    @NonNull
    public static LayoutApdCurrentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind; parent, when given, only
        // supplies layout params, and addView below does the attach.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_current_progress, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutApdCurrentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutApdCurrentProgressBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so each lookup is cast to its local's type on assignment;
        // a wrong view class throws ClassCastException here rather than at construction.
        DuAnimationView animView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.animView);
        // Checks run in constructor-argument order, so the message names the first absent ID in
        // that sequence.
        if (animView == null) throw new NullPointerException("Missing required view with ID: animView");
        APDBreathView breathView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.breathView1);
        if (breathView1 == null) throw new NullPointerException("Missing required view with ID: breathView1");
        APDBreathView breathView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.breathView2);
        if (breathView2 == null) throw new NullPointerException("Missing required view with ID: breathView2");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // findChildViewById searches only below rootView, so strategyLayout, though the same class
        // as the root, must be a separate descendant.
        ShapeConstraintLayout strategyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.strategyLayout);
        if (strategyLayout == null) throw new NullPointerException("Missing required view with ID: strategyLayout");
        DuImageLoaderView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (ivIcon == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        MultiItemFlipper multiFlipper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.multiFlipper);
        if (multiFlipper == null) throw new NullPointerException("Missing required view with ID: multiFlipper");
        APDNegotiateViewV3 negotiateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateLayout);
        if (negotiateLayout == null) throw new NullPointerException("Missing required view with ID: negotiateLayout");
        ShapeLinearLayout bubbleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bubbleLayout);
        if (bubbleLayout == null) throw new NullPointerException("Missing required view with ID: bubbleLayout");
        TextView bubble = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bubble);
        if (bubble == null) throw new NullPointerException("Missing required view with ID: bubble");
        DuIconsTextView tvTradeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTradeTitle);
        if (tvTradeTitle == null) throw new NullPointerException("Missing required view with ID: tvTradeTitle");
        TextView tvsub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvsub);
        if (tvsub == null) throw new NullPointerException("Missing required view with ID: tvsub");
        com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3 negotiateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateView);
        if (negotiateView == null) throw new NullPointerException("Missing required view with ID: negotiateView");
        // The children are already typed, so the cast of rootView to ShapeConstraintLayout is the
        // only one that can fail at this line.
        return new LayoutApdCurrentProgressBinding((ShapeConstraintLayout) rootView, animView, breathView1, breathView2, tvTitle, strategyLayout, ivIcon, multiFlipper, negotiateLayout, bubbleLayout, bubble, tvTradeTitle, tvsub, negotiateView);
    }
}
