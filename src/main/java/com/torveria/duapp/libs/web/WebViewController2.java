/*
 * Scroll and nesting switches for a web view, each set by a boolean; the two scrollY accessors are
 * marked deprecated.
 */
package com.torveria.duapp.libs.web;

public interface WebViewController2 {

    void setVerticalScrollBarEnabled(boolean enabled);

    void setNestedScrollingEnabled(boolean enabled);

    @kotlin.Deprecated(message = "使用WebViewController.coreView获取")
    void setScrollY(int y);

    @kotlin.Deprecated(message = "使用WebViewController.coreView获取")
    int getScrollY();

    void setHorizontalNotNested(boolean enabled);

    void setDuNestedEnable(boolean enabled);

    void setBottomSheetEnable(boolean enabled);

    void setNestedScrollXInViewPager(boolean enabled);
}
