// Stand-in for vlayout (the served builds sit on the old support RecyclerView, not AndroidX): the
// members the project calls, written from its callers, on AndroidX RecyclerView. Sections are
// laid out by a GridLayoutManager: grid sections take their share of the row, others a full row.
package com.alibaba.android.vlayout;

/** How the items of one section are laid out, over the range of positions it covers. */
public abstract class LayoutHelper {
    private int start = -1;
    private int end = -1;
    private int itemCount;

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
        onRangeChange(start, end);
    }

    protected void onRangeChange(int start, int end) {
    }

    public int getRangeStart() {
        return start;
    }

    public int getRangeEnd() {
        return end;
    }

    public boolean isInRange(int position) {
        return position >= start && position <= end;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** The share of a row, out of spanCount, that the item at the position takes. */
    public int getSpanSize(int position, int spanCount) {
        return spanCount;
    }
}
