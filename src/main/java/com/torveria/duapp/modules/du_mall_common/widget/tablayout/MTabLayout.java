package com.torveria.duapp.modules.du_mall_common.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * The mall's horizontally scrolling tab strip. Tabs (TabItem) are made with newTab() and added
 * with addTab; selecting one (by a click or selectTab) marks its TabView selected, runs the tab's
 * own clickListener on clicks, and tells the selectedListeners. It can follow a ViewPager2
 * (setupWithViewPager2), and tells scrollStateListeners when its scrolling starts and stops.
 */
public class MTabLayout extends HorizontalScrollView {

    public enum ScrollState {
        IDLE,
        SCROLLING
    }

    public interface OnTabSelectedListener {
        void onTabSelected(@Nullable TabItem tabItem);
    }

    public interface OnTabScrollStateListener {
        void onScrollStateChanged(@Nullable ScrollState scrollState);
    }

    /** One tab: its position in the strip, its title, the caller's id/tag, and its view. */
    public static class TabItem {
        public int position = -1;
        @Nullable
        public Object id;
        @Nullable
        public Object tag;
        @Nullable
        public View customView;
        @Nullable
        public View.OnClickListener clickListener;
        @NonNull
        public final TabView tabView;
        @Nullable
        private CharSequence text;

        public TabItem(@NonNull TabView tabView) {
            this.tabView = tabView;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public void setText(@Nullable CharSequence text) {
            this.text = text;
            tabView.contentView.setText(text);
        }

        public void setTitle(@Nullable CharSequence title) {
            setText(title);
        }

        @NonNull
        public TabView getView() {
            return tabView;
        }
    }

    /** The view of one tab: its title, drawn bold and dark while selected. */
    public static class TabView extends FrameLayout {
        @NonNull
        public final TextView contentView;

        public TabView(@NonNull Context context) {
            super(context);
            contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            contentView.setPadding(padding, 0, padding, 0);
            addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            setTabSelected(false);
        }

        void setTabSelected(boolean selected) {
            setSelected(selected);
            contentView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            contentView.setTextColor(selected ? Color.parseColor("#14151A") : Color.parseColor("#7F7F8E"));
        }
    }

    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final ArrayList<OnTabScrollStateListener> scrollStateListeners = new ArrayList<>();

    private final LinearLayout tabStrip;
    private final ArrayList<TabItem> tabs = new ArrayList<>();
    @Nullable
    private TabItem selectedTab;
    @Nullable
    private ViewPager2 viewPager;
    @Nullable
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private boolean vp2SelectTabSmoothScroll;
    private ScrollState scrollState = ScrollState.IDLE;
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            setScrollState(ScrollState.IDLE);
        }
    };

    public MTabLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public MTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public TabItem newTab() {
        return new TabItem(new TabView(getContext()));
    }

    public void addTab(@NonNull final TabItem tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        if (tab.customView != null) {
            tab.tabView.removeAllViews();
            tab.tabView.addView(tab.customView);
        }
        tabStrip.addView(tab.tabView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tab.tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab.clickListener != null) {
                    tab.clickListener.onClick(v);
                }
                selectTab(tab.position);
            }
        });
        if (setSelected) {
            selectTab(tab.position);
        }
    }

    public void addTab(@NonNull TabItem tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void clearTabs() {
        removeAllTabs();
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public TabItem getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    @Nullable
    public TabItem getTabItem(int index) {
        return getTabAt(index);
    }

    @Nullable
    public TabItem getSelectedTab() {
        return selectedTab;
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /** Selects the tab at [index], scrolls it into view and tells the listeners (also when it was selected already). */
    public void selectTab(int index) {
        TabItem tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        if (selectedTab != null) {
            selectedTab.tabView.setTabSelected(false);
        }
        selectedTab = tab;
        tab.tabView.setTabSelected(true);
        scrollToTab(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, vp2SelectTabSmoothScroll);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
    }

    public void selectTabAt(int index) {
        selectTab(index);
    }

    /** Scrolls so that the tab at [index] is centred as far as the strip allows. */
    public void scrollToTab(final int index) {
        final TabItem tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                View view = tab.tabView;
                int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    public void setVp2SelectTabSmoothScroll(boolean smoothScroll) {
        vp2SelectTabSmoothScroll = smoothScroll;
    }

    /** Builds one tab a page of [pager] (filled by [binder]) and keeps tab and page selection in step. */
    public void setupWithViewPager2(@NonNull final ViewPager2 pager, @NonNull OnTabBindListener binder) {
        if (viewPager != null && pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = pager;
        removeAllTabs();
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        int current = pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            TabItem tab = newTab();
            binder.onBindTab(tab, i);
            addTab(tab, i == current);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager && getSelectedTabPosition() != position) {
                    selectTab(position);
                }
            }
        };
        pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    public void setupWithViewPager(@NonNull ViewPager2 pager, @NonNull TabItemBinder binder) {
        setupWithViewPager2(pager, binder);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        setScrollState(ScrollState.SCROLLING);
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, 100);
    }

    private void setScrollState(ScrollState state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnTabScrollStateListener listener : new ArrayList<>(scrollStateListeners)) {
            listener.onScrollStateChanged(state);
        }
    }
}
