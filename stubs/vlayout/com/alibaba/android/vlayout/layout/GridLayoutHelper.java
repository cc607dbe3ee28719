// Stand-in for vlayout (the served builds sit on the old support RecyclerView, not AndroidX): the
// members the project calls, written from its callers, on AndroidX RecyclerView. Sections are
// laid out by a GridLayoutManager: grid sections take their share of the row, others a full row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Items spanCount a row; a span lookup may give an item more than one span. */
public class GridLayoutHelper extends LayoutHelper {
    /** How many spans the item at a position takes, positions counted over the whole adapter. */
    public abstract static class SpanSizeLookup {
        protected int mStartPosition;

        public void setStartPosition(int startPosition) {
            this.mStartPosition = startPosition;
        }

        public int getStartPosition() {
            return mStartPosition;
        }

        public abstract int getSpanSize(int position);

        /** The column the item at the position starts in. */
        public int getCachedSpanIndex(int position, int spanCount) {
            int index = 0;
            for (int i = mStartPosition; i < position; i++) {
                index += getSpanSize(i);
                if (index == spanCount) {
                    index = 0;
                } else if (index > spanCount) {
                    index = getSpanSize(i);
                }
            }
            return index + getSpanSize(position) > spanCount ? 0 : index;
        }

        public void invalidateCache() {
        }
    }

    private int spanCount;
    private int gap;
    private boolean autoExpand = true;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        this.spanCount = Math.max(1, spanCount);
        setItemCount(itemCount);
    }

    @Override
    protected void onRangeChange(int start, int end) {
        if (spanSizeLookup != null) {
            spanSizeLookup.setStartPosition(start);
            spanSizeLookup.invalidateCache();
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getGap() {
        return gap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public boolean isAutoExpand() {
        return autoExpand;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (spanSizeLookup != null) {
            spanSizeLookup.setStartPosition(getRangeStart());
        }
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public int getSpanSize(int position, int totalSpans) {
        int spans = spanSizeLookup == null ? 1 : Math.min(spanCount, Math.max(1, spanSizeLookup.getSpanSize(position)));
        return totalSpans / spanCount * spans;
    }
}
