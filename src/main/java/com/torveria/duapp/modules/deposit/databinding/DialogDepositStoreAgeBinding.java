package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

/**
 * Holds two LinearLayouts. rootView is the one getRoot returns, and secondLinearLayout is held
 * beside it.
 */
public final class DialogDepositStoreAgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Both LinearLayout arguments have the same type, so swapping them compiles but changes what
   * getRoot returns.
   */
  public DialogDepositStoreAgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondLinearLayout, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.secondLinearLayout = secondLinearLayout;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
