package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemMfsChooseExpressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DuIconsTextView iconText;

  /**
   * The name text comes first and the root second, unlike the field order. The two have different
   * types, so swapping them will not compile.
   */
  public ItemMfsChooseExpressBinding(@NonNull TextView nameText,
      @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
