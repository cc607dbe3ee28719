package androidx.viewpager2.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The hawk swiper's pager: a DuExViewPager2 whose user swiping can be switched off and whose
 * pages go through a ViewPager2.PageTransformer as they scroll.
 */
public class SwiperViewPager extends DuExViewPager2 {
    private boolean userInputEnabled = true;
    @Nullable
    private ViewPager2.PageTransformer pageTransformer;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwiperViewPager(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformPages();
            }
        });
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    /** Hands each laid-out page its position relative to the current scroll (0 = fully shown). */
    private void transformPages() {
        ViewPager2.PageTransformer transformer = pageTransformer;
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int size = getPageSize();
        if (transformer == null || layoutManager == null || size <= 0) {
            return;
        }
        boolean horizontal = getOrientation() == RecyclerView.HORIZONTAL;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View page = layoutManager.getChildAt(i);
            if (page == null) {
                continue;
            }
            int start = horizontal ? page.getLeft() - recyclerView.getPaddingLeft()
                    : page.getTop() - recyclerView.getPaddingTop();
            transformer.transformPage(page, start / (float) size);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (userInputEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // With input off, taps reach the pages and only a drag along the paging axis is taken.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float moved = getOrientation() == RecyclerView.HORIZONTAL
                    ? ev.getX() - downX : ev.getY() - downY;
            return Math.abs(moved) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With input off the pager takes the touch and does nothing with it.
        return !userInputEnabled || super.onTouchEvent(ev);
    }
}
