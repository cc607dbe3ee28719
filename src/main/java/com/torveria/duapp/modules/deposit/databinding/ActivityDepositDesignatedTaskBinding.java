package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.SearchShelfView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

/**
 * Holds seven views of one screen. Each field is final and assigned once, so pointing at other
 * views means building a new binding.
 */
public final class ActivityDepositDesignatedTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchShelfView searchShelfView;

  @NonNull
  public final DuSmartLayout smartLayout;

  @NonNull
  public final MTabLayout tabLayout;

  @NonNull
  public final TextView textView;

  public ActivityDepositDesignatedTaskBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderLayout placeholderLayout,
      @NonNull RecyclerView recyclerView, @NonNull SearchShelfView searchShelfView,
      @NonNull DuSmartLayout smartLayout, @NonNull MTabLayout tabLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.searchShelfView = searchShelfView;
    this.smartLayout = smartLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
  }

  /**
   * Returns rootView, the outer LinearLayout. The tab layout, search shelf, list and placeholder
   * are reached only through their own fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
