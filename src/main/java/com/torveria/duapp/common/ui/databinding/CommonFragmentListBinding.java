package com.torveria.duapp.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

/**
 * Binds a DuSmartLayout root and a RecyclerView, and the constructor requires both to be non-null.
 */
public final class CommonFragmentListBinding implements ViewBinding {
  @NonNull
  public final DuSmartLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CommonFragmentListBinding(@NonNull DuSmartLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the DuSmartLayout passed to the constructor.
    return rootView;
  }
}
