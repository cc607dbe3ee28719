/*
 * Holds typed references to one screen's views: a ConstraintLayout root with a DepositKFView, a
 * RecyclerView and a DuSmartLayout. There is no inflate or bind factory here, so the caller must
 * find each view and pass it in, and getRoot then hands back that root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView;

public final class ActivityDepositAdjustOwnerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DepositKFView kfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DuSmartLayout smartLayout;

  /**
   * Stores the four views as given, with no checks, in the order root, KF view, recycler, smart
   * layout.
   */
  public ActivityDepositAdjustOwnerDetailBinding(@NonNull ConstraintLayout rootView,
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
