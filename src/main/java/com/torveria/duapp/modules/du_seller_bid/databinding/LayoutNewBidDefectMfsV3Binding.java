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
 * rootView and llSwitch are both ShapeLinearLayout, so getRoot and llSwitch are separate views of
 * the same type.
 */
public final class LayoutNewBidDefectMfsV3Binding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout llQualityGuaranteeRoot;

  @NonNull
  public final ShapeLinearLayout llSwitch;

  @NonNull
  public final LinearLayout llWithIcon;

  @NonNull
  public final ShSwitchView qualityGuaranteeSwitch;

  @NonNull
  public final IconFontTextView qualityGuaranteeSwitchText;

  @NonNull
  public final TextView qualityGuaranteeText;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * firstRow, llQualityGuaranteeRoot and llWithIcon are all LinearLayout, and qualityGuaranteeText
   * and tvSubtitle are both TextView. Misordered arguments among these compile without error.
   */
  public LayoutNewBidDefectMfsV3Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout llQualityGuaranteeRoot, @NonNull ShapeLinearLayout llSwitch,
      @NonNull LinearLayout llWithIcon, @NonNull ShSwitchView qualityGuaranteeSwitch,
      @NonNull IconFontTextView qualityGuaranteeSwitchText,
      @NonNull TextView qualityGuaranteeText, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstRow = firstRow;
    this.llQualityGuaranteeRoot = llQualityGuaranteeRoot;
    this.llSwitch = llSwitch;
    this.llWithIcon = llWithIcon;
    this.qualityGuaranteeSwitch = qualityGuaranteeSwitch;
    this.qualityGuaranteeSwitchText = qualityGuaranteeSwitchText;
    this.qualityGuaranteeText = qualityGuaranteeText;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
