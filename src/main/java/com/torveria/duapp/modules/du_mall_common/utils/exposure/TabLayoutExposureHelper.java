/*
 * Tracks exposure of the tabs in an MTabLayout, with each tab's index as its item and the layout
 * itself as the parent. setupListeners attaches a scroll-state listener and a tab-selection
 * listener. Both call setEnabled(false): the first when scrolling goes idle, the second on each
 * selection.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabLayoutExposureHelper extends BaseIntExposureHelper {

    @NotNull
    public final MTabLayout tabLayout;

    public TabLayoutExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @NotNull MTabLayout mTabLayout, @Nullable String str) {
        // The key is always non-null, so the base constructor always sets it: "home" gives
        // "MallMTabLayoutExposure_home" and null gives "MallMTabLayoutExposure_".
        super(lifecycleOwner, "MallMTabLayoutExposure_" + (str == null ? "" : str));
        this.tabLayout = mTabLayout;
    }

    @Override
    @Nullable
    public final View getChildAt(int i2) {
        MTabLayout mTabLayout = this.tabLayout;
        // Prefer the tab's custom view, then the tab view's content, then the tab view itself.
        MTabLayout.TabItem tab = mTabLayout.getTabAt(i2);
        View view;
        if (tab != null) {
            view = tab.customView;
            if (view != null) {
                return view;
            }
        }
        // getTabAt is looked up again for each fallback, and an index with no tab yields null.
        MTabLayout.TabItem tab2 = mTabLayout.getTabAt(i2);
        view = tab2 != null ? tab2.tabView.contentView : null;
        if (view == null) {
            MTabLayout.TabItem tab3 = mTabLayout.getTabAt(i2);
            view = tab3 != null ? tab3.tabView : null;
        }
        return view;
    }

    @Override
    public final int getChildCount() {
        return this.tabLayout.getTabCount();
    }

    @Override
    @NotNull
    public final View getParent() {
        return this.tabLayout;
    }

    @Override
    public final void setupListeners() {
        // Each call builds new listener objects, so the contains check only skips this identical
        // instance and repeated calls add more listeners.
        MTabLayout.OnTabScrollStateListener onTabScrollStateListener = new MTabLayout.OnTabScrollStateListener() {
            @Override
            public final void onScrollStateChanged(@Nullable MTabLayout.ScrollState scrollState) {
                if (scrollState == MTabLayout.ScrollState.IDLE) {
                    TabLayoutExposureHelper.this.setEnabled(false);
                }
            }
        };
        ArrayList arrayList = this.tabLayout.scrollStateListeners;
        if (!arrayList.contains(onTabScrollStateListener)) {
            arrayList.add(onTabScrollStateListener);
        }
        // The selection listener is added with no duplicate check.
        this.tabLayout.addOnTabSelectedListener(new MTabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(@Nullable MTabLayout.TabItem tabItem) {
                TabLayoutExposureHelper.this.setEnabled(false);
            }
        });
    }
}
