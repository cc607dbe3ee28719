package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.CopywritingView;

/**
 * The root is itself a CopywritingView, the same type as firstNotice, so each slot accepts the
 * other view.
 */
public final class LayoutDeliveryDetailNoticeBinding implements ViewBinding {
  @NonNull
  public final CopywritingView rootView;

  @NonNull
  public final CopywritingView firstNotice;

  public LayoutDeliveryDetailNoticeBinding(@NonNull CopywritingView rootView,
      @NonNull CopywritingView firstNotice) {
    this.rootView = rootView;
    this.firstNotice = firstNotice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
