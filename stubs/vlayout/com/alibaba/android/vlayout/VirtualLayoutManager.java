// Stand-in for vlayout (the served builds sit on the old support RecyclerView, not AndroidX): the
// members the project calls, written from its callers, on AndroidX RecyclerView. Sections are
// laid out by a GridLayoutManager: grid sections take their share of the row, others a full row.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the sections of a DelegateAdapter: the row is split into as many spans as all grid
 * sections' span counts divide, a grid item takes its share and any other item the whole row.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                return helper == null ? getSpanCount() : helper.getSpanSize(position, getSpanCount());
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers = helpers == null ? new ArrayList<>() : new ArrayList<>(helpers);
        int spans = 1;
        for (LayoutHelper helper : layoutHelpers) {
            if (helper instanceof GridLayoutHelper) {
                spans = lcm(spans, ((GridLayoutHelper) helper).getSpanCount());
            }
        }
        if (spans != getSpanCount()) {
            setSpanCount(spans);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return new ArrayList<>(layoutHelpers);
    }

    public LayoutHelper findLayoutHelperByPosition(int position) {
        for (LayoutHelper helper : layoutHelpers) {
            if (helper.isInRange(position)) {
                return helper;
            }
        }
        return null;
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
