package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * The two DuIconsTextView fields share a type, so a call that swaps them compiles but binds each
 * field to the other's view.
 */
public final class DialogDepositMfsFeeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DuIconsTextView firstIconsTextView;

  @NonNull
  public final DuIconsTextView secondIconsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public DialogDepositMfsFeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DuIconsTextView firstIconsTextView,
      @NonNull DuIconsTextView secondIconsTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstIconsTextView = firstIconsTextView;
    this.secondIconsTextView = secondIconsTextView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
