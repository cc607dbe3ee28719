package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * flowContainer is a LinearLayout separate from the LinearLayout root. getRoot returns the root,
 * not flowContainer.
 */
public final class DialogGoodsFlowPackedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowContainer;

  @NonNull
  public final TextView textView;

  public DialogGoodsFlowPackedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.flowContainer = flowContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
