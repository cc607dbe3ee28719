package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the deposit section views. Each is assigned once and never reassigned.
 */
public final class LayoutApdDepositV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clDepositAndPrepayment;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final FontText depositMoney;

  @NonNull
  public final TextView depositTips;

  @NonNull
  public final RecyclerView rvDepositAndPrepayment;

  @NonNull
  public final View viewFloor;

  /**
   * viewFloor is the second parameter though its field is declared last. deposit and depositTips
   * are both TextView, so keep their positions when calling.
   */
  public LayoutApdDepositV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull View viewFloor,
                                   @NonNull ShapeConstraintLayout clDepositAndPrepayment,
                                   @NonNull RecyclerView rvDepositAndPrepayment, @NonNull TextView deposit,
                                   @NonNull FontText depositMoney, @NonNull TextView depositTips) {
    this.rootView = rootView;
    this.clDepositAndPrepayment = clDepositAndPrepayment;
    this.deposit = deposit;
    this.depositMoney = depositMoney;
    this.depositTips = depositTips;
    this.rvDepositAndPrepayment = rvDepositAndPrepayment;
    this.viewFloor = viewFloor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
