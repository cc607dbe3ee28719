package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

/**
 * References for a tab strip and a ViewPager2 page; all four are final and set only in the
 * constructor.
 */
public final class ActivityMaWxScoreSettingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final MTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Nothing here links tabLayout to viewPager; any pairing between them is left to the caller.
     */
    public ActivityMaWxScoreSettingBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull PlaceholderLayout placeholderLayout,
                                           @NonNull MTabLayout tabLayout,
                                           @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.placeholderLayout = placeholderLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, not the placeholder or the pager.
        return rootLayout;
    }
}
