package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds the views of the increment-service dialog: contentLayout, serviceContainer and the
 * serviceList RecyclerView, under a LinearLayout root.
 */
public final class DialogIncrementServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final FontText titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * dividerView is typed only as View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Seven references are stored in field order. Nulls are not rejected.
   */
  public DialogIncrementServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout serviceContainer,
      @NonNull RecyclerView serviceList, @NonNull FontText titleView,
      @NonNull TextView descriptionView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.serviceContainer = serviceContainer;
    this.serviceList = serviceList;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
