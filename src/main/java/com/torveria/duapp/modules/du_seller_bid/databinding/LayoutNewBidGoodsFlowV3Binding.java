package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * rootView and llSwitch are both ShapeLinearLayout, and getRoot returns only rootView.
 */
public final class LayoutNewBidGoodsFlowV3Binding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout llGoodsFlowRoot;

  @NonNull
  public final ShapeLinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWithIcon;

  @NonNull
  public final ShSwitchView shsGoodsFlowSwitch;

  @NonNull
  public final IconFontTextView tvGoodsFlowSwitchText;

  @NonNull
  public final TextView tvGoodsFlowText;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * firstRow, llGoodsFlowRoot and llWithIcon are all LinearLayout, and tvGoodsFlowText and
   * tvSubtitle are both TextView. Swapping arguments of the same type compiles but binds the wrong
   * views.
   */
  public LayoutNewBidGoodsFlowV3Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout llGoodsFlowRoot, @NonNull ShapeLinearLayout llSwitch,
      @NonNull LinearLayout llWithIcon, @NonNull ShSwitchView shsGoodsFlowSwitch,
      @NonNull IconFontTextView tvGoodsFlowSwitchText, @NonNull TextView tvGoodsFlowText,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstRow = firstRow;
    this.llGoodsFlowRoot = llGoodsFlowRoot;
    this.llSwitch = llSwitch;
    this.llWithIcon = llWithIcon;
    this.shsGoodsFlowSwitch = shsGoodsFlowSwitch;
    this.tvGoodsFlowSwitchText = tvGoodsFlowSwitchText;
    this.tvGoodsFlowText = tvGoodsFlowText;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
