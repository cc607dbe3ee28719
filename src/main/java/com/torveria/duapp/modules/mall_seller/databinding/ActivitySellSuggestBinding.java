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

      /**
       * Root ConstraintLayout first, then tabLayout before viewPager. Their types differ, so a
       * misordered call fails to compile.
       */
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
    }
