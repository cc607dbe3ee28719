package com.torveria.duapp.modules.du_mall_common.widget.tablayout;

import androidx.annotation.NonNull;

/** Fills the tab of a page when MTabLayout builds its tabs from a ViewPager2 (title, tag, ...). */
public interface OnTabBindListener {
    void onBindTab(@NonNull MTabLayout.TabItem tabItem, int position);
}
