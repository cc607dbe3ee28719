package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

/**
 * Holds seven views. The three TextViews share a type, so swapping firstTextView, secondTextView
 * or thirdTextView in a call compiles but binds the wrong view.
 */
public final class ActivityMfsBatchVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final MallCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final DuSmartLayout smartLayout;

  public ActivityMfsBatchVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull MallCheckBox checkBox,
      @NonNull RecyclerView recyclerView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull DuSmartLayout smartLayout) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
