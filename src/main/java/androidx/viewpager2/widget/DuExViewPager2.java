package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A pager of full-size pages over a RecyclerView, laid out by ViewPagerLayoutManager (which keeps
 * the current page as the layout anchor) and snapped one page at a time. Page changes go to the
 * registered ViewPager2 page change callbacks.
 */
public class DuExViewPager2 extends FrameLayout {
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final RecyclerView recyclerView;
    private final ViewPagerLayoutManager layoutManager;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new CopyOnWriteArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int scrollState = ViewPager2.SCROLL_STATE_IDLE;

    public DuExViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public DuExViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new ViewPagerLayoutManager(this, context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                int state = newState == RecyclerView.SCROLL_STATE_IDLE ? ViewPager2.SCROLL_STATE_IDLE
                        : newState == RecyclerView.SCROLL_STATE_DRAGGING ? ViewPager2.SCROLL_STATE_DRAGGING
                        : ViewPager2.SCROLL_STATE_SETTLING;
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
                if (state != scrollState) {
                    scrollState = state;
                    for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                        callback.onPageScrollStateChanged(state);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                View first = layoutManager.getChildCount() == 0 ? null : layoutManager.getChildAt(0);
                int size = getPageSize();
                if (first == null || size <= 0) {
                    return;
                }
                int position = layoutManager.getPosition(first);
                int start = layoutManager.getOrientation() == RecyclerView.HORIZONTAL ? first.getLeft() : first.getTop();
                int offsetPx = Math.max(0, -start);
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrolled(position, offsetPx / (float) size, offsetPx);
                }
            }
        });
        addView(recyclerView);
    }

    private void updateCurrentItem() {
        View first = layoutManager.getChildCount() == 0 ? null : layoutManager.getChildAt(0);
        if (first == null) {
            return;
        }
        int size = getPageSize();
        int start = layoutManager.getOrientation() == RecyclerView.HORIZONTAL ? first.getLeft() : first.getTop();
        int position = layoutManager.getPosition(first) + (size > 0 && -start > size / 2 ? 1 : 0);
        if (position != currentItem) {
            currentItem = position;
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (target == currentItem && scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        currentItem = target;
        for (ViewPager2.OnPageChangeCallback callback : callbacks) {
            callback.onPageSelected(target);
        }
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(target);
        } else {
            recyclerView.scrollToPosition(target);
        }
    }

    /** Pages kept laid out on each side of the current one; OFFSCREEN_PAGE_LIMIT_DEFAULT for the default. */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
        recyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /** The width (horizontal) or height (vertical) of a page, padding excluded. */
    public int getPageSize() {
        return layoutManager.getOrientation() == RecyclerView.HORIZONTAL
                ? recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                : recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
    }

    public int getScrollState() {
        return scrollState;
    }

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }
}
