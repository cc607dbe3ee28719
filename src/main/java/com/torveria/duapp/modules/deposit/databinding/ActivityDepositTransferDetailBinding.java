package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView;

/**
 * Has the same shape as the adjust-owner detail binding but is a separate type, so one cannot be
 * passed where the other is expected.
 */
public final class ActivityDepositTransferDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DepositKFView kfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DuSmartLayout smartLayout;

  public ActivityDepositTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DepositKFView kfView, @NonNull RecyclerView recyclerView,
      @NonNull DuSmartLayout smartLayout) {
    this.rootView = rootView;
    this.kfView = kfView;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
