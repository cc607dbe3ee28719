package androidx.recyclerview.widget;

/**
 * A GridLayoutManager span lookup whose cached span and span-group indexes can be read from
 * outside the recyclerview package.
 */
public abstract class ModuleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getCachedSpanIndex(int position, int spanCount) {
        return super.getCachedSpanIndex(position, spanCount);
    }

    @Override
    public int getCachedSpanGroupIndex(int position, int spanCount) {
        return super.getCachedSpanGroupIndex(position, spanCount);
    }
}
