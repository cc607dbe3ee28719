/*
 * Wraps the view tree of activity_growth_limited_discount: a LinearLayout root holding one
 * ViewPager2. The only way to build it from a layout is inflate, which calls the constructor
 * directly instead of going through a separate bind step. The root stays private and is read
 * through getRoot.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of activity_growth_limited_discount: the tab pages that DiscountTabViewPagerCallback
 * fills.
 */
public final class ActivityGrowthLimitedDiscountBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityGrowthLimitedDiscountBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrowthLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_growth_limited_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top-level element must be one or this
        // throws ClassCastException. If the viewPager id is missing, the field is left null.
        return new ActivityGrowthLimitedDiscountBinding((LinearLayout) root, (ViewPager2) root.findViewById(com.melnetec.seller.R.id.viewPager));
    }
}
