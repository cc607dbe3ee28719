package com.torveria.duapp.modules.du_mall_common.widget.tablayout;

/** The binder that MTabLayout.setupWithViewPager takes; the same callback as OnTabBindListener. */
public interface TabItemBinder extends OnTabBindListener {
}
