/*
 * Binds the sell suggestion layout, a ConstraintLayout root with an MTabLayout and a ViewPager2.
 * inflate creates the tree from activity_sell_suggest, optionally attaches it, and passes it to
 * bind. bind resolves both children, fails with a NullPointerException naming the first missing
 * id, and wraps them.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

public final class ActivitySellSuggestBinding implements ViewBinding {

      @NonNull
      public final MTabLayout tabLayout;

      @NonNull
      public final ViewPager2 viewPager;

      @NonNull
      public final ConstraintLayout rootLayout;

      public ActivitySellSuggestBinding(@NonNull ConstraintLayout rootLayout, @NonNull MTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
            this.rootLayout = rootLayout;
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySellSuggestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySellSuggestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflate; parent, if given, only provides layout parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_sell_suggest, parent, false);
        // A true attachToParent needs a non-null parent, and the view stays attached if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySellSuggestBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The tab layout is looked up before the pager, so it is the one reported when both are
        // absent.
        android.view.View tabLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabLayout);
        if (tabLayoutView == null) throw new NullPointerException("Missing required view with ID: tabLayout");
        android.view.View viewPagerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewPager);
        if (viewPagerView == null) throw new NullPointerException("Missing required view with ID: viewPager");
        // Unchecked casts: the root must be a ConstraintLayout, and the children an MTabLayout and
        // a ViewPager2.
        ActivitySellSuggestBinding binding = new ActivitySellSuggestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout) tabLayoutView, (androidx.viewpager2.widget.ViewPager2) viewPagerView);
        return binding;
    }
}
