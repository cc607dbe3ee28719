package androidx.viewpager2.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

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

    public SwiperViewPager(@NonNull Context context) {
        super(context);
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
        return !userInputEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With input off the pager takes the touch and does nothing with it.
        return !userInputEnabled || super.onTouchEvent(ev);
    }
}
