package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the limit-bidding dialog: a single messageView plus the FrameLayout root,
 * which getRoot returns.
 */
public final class DialogLimitBiddingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageView;

  public DialogLimitBiddingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
