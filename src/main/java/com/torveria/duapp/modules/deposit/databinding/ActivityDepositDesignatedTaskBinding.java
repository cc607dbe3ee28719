/*
 * Inflates one screen's layout and gives typed, null-checked access to its six views under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each view id below the
 * root, throws a NullPointerException naming the first id that is missing, and calls the
 * constructor only after all six are found, so every binding it returns holds all six views.
 * Callers that already have an inflated root can call bind directly, and getRoot returns that same
 * root for setContentView or for adding to a parent.
 */
package com.torveria.duapp.modules.deposit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class ActivityDepositDesignatedTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final SearchShelfView searchShelfView;

  @NonNull
  public final DuSmartLayout smartLayout;

  @NonNull
  public final MTabLayout tabLayout;

  @NonNull
  public final TextView tvRules;

  public ActivityDepositDesignatedTaskBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderLayout placeholderLayout,
      @NonNull RecyclerView rvRecommendList, @NonNull SearchShelfView searchShelfView,
      @NonNull DuSmartLayout smartLayout, @NonNull MTabLayout tabLayout,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
    this.rvRecommendList = rvRecommendList;
    this.searchShelfView = searchShelfView;
    this.smartLayout = smartLayout;
    this.tabLayout = tabLayout;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * The parent, when given, only supplies layout params, because inflate is told not to attach.
     * If attachToParent is true the root is added afterwards with addView, which requires parent
     * to be non-null.
     */
    @NonNull
    public static ActivityDepositDesignatedTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own top view rather than the parent;
        // bind later casts that view to LinearLayout.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_designated_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates without a parent, so layout params the root declares for a parent are not applied,
     * and the root is left unattached.
     */
    @NonNull
    public static ActivityDepositDesignatedTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view passed in must be a LinearLayout holding all six ids. For example, a root lacking
     * only tvRules passes the first five lookups and then throws with that id.
     */
    @NonNull
    public static ActivityDepositDesignatedTaskBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next one runs, so only the first missing id is
        // reported. Assigning to a typed local casts the result, so an id bound to another view
        // class fails with ClassCastException.
        PlaceholderLayout placeholderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        RecyclerView rvRecommendList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvRecommendList);
        if (rvRecommendList == null) throw new NullPointerException("Missing required view with ID: rvRecommendList");
        SearchShelfView searchShelfView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchShelfView);
        if (searchShelfView == null) throw new NullPointerException("Missing required view with ID: searchShelfView");
        DuSmartLayout smartLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayout == null) throw new NullPointerException("Missing required view with ID: smartLayout");
        MTabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabLayout);
        if (tabLayout == null) throw new NullPointerException("Missing required view with ID: tabLayout");
        TextView tvRules = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRules);
        if (tvRules == null) throw new NullPointerException("Missing required view with ID: tvRules");
        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        return new ActivityDepositDesignatedTaskBinding((LinearLayout) rootView, placeholderLayout, rvRecommendList, searchShelfView, smartLayout, tabLayout, tvRules);
    }
}
