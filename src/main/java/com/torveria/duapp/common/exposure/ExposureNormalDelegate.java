/*
 * Tracks which adapter positions of a RecyclerView come into view and reports only the newly
 * visible ones. calculateExposure asks updateRange for the first and last visible positions from
 * the layout manager and trims the header and footer counts. It then records each position's
 * visible height ratio, compares the current set with the previous pass, and hands the new
 * positions to exposureCallback. The position sets and the range array are reused across calls, so
 * each successful call overwrites the state the next call compares against.
 */
package com.torveria.duapp.common.exposure;

import android.util.ArrayMap;
import android.util.SparseLongArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 普通曝光委托
 */
public final class ExposureNormalDelegate {

    /** 当前列表可见项 */
    @NotNull
    public final LinkedHashSet<Integer> currentPositions;
    /** 当前列表可见比例 */
    @NotNull
    public final ArrayMap<Integer, Float> visibleRatios = new ArrayMap<>();
    /**
     * 上一次的曝光项
     */
    @NotNull
    public final LinkedHashSet<Integer> lastExposedPositions;
    /** 新曝光的项 */
    @NotNull
    public final LinkedHashSet<Integer> newPositions;
    /** 内容可见范围 */
    @NotNull
    public final int[] range = new int[2];
    /** tag 信息 */
    @NotNull
    public String tag = "DuExposureHelper-ExposureNormalDelegate@" + hashCode();
    /** 曝光回调 */
    @Nullable
    public Function1<? super List<Integer>, Unit> exposureCallback;

    /** 可见性检查 */
    @NotNull
    public final ExposureViewChecker viewChecker = new ExposureViewChecker();

    /**
     * The tag carries the passed hashCode so log lines from different delegates can be told apart.
     * Because all position sets start empty, the first successful pass reports every visible
     * position as new.
     */
    public ExposureNormalDelegate(int hashCode) {
        new SparseLongArray();
        new ArrayList<>();
        new LinkedHashSet<>();
        lastExposedPositions = new LinkedHashSet<>();
        newPositions = new LinkedHashSet<>();
        currentPositions = new LinkedHashSet<>();
        tag = "DuExposureHelper-ExposureNormalDelegate@" + hashCode;
    }

    /**
     * Returns false and leaves the position sets untouched when the view or adapter is missing or
     * the range is invalid. Otherwise it rebuilds currentPositions and visibleRatios and returns
     * true, even when nothing new was reported. With checkItemVisible set, a position whose
     * laid-out view fails the viewChecker is left out of the current set.
     */
    public final boolean calculateExposure(@Nullable RecyclerView rv, boolean checkItemVisible) {
        RecyclerView.Adapter adapter = rv == null ? null : rv.getAdapter();
        if (rv == null || adapter == null) {
            ExposureLog.log(rv, tag, "\u4e0a\u62a5\u8ba1\u7b97 adapter \u5f02\u5e38 adapter \u4e3a\u7a7a ");
            return false;
        }
        // tmpFirstVisible holds the header count and converts adapter positions to content
        // positions below. tmpLastVisible holds the footer count.
        int tmpFirstVisible = ExposureTracker.INSTANCE.getHeaderCount(rv);
        int tmpLastVisible = ExposureTracker.INSTANCE.getFooterCount(rv);
        View itemView;
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();

        // 计算 内容 展示的 range 范围
        boolean isWrongRange = updateRange(rv);
        if (isWrongRange) {
            return false;
        }

        int contentCount = adapter.getItemCount() - 1;
        // Footers are trimmed only when the last visible position is the adapter's last item. For
        // example, with 20 items and 2 footers, the range [10, 19] becomes [10, 17].
        if (range[1] == contentCount) {
            range[1] = range[1] - tmpLastVisible;
        }

        // Trimming can push range[1] below zero. For example, with 3 items that are all footers,
        // [0, 2] becomes [0, -1] and the pass is rejected.
        if (range[0] < 0 || range[1] < 0) {
            ExposureLog.log(rv, tag, "\u4e0a\u62a5\u8ba1\u7b97 range \u5f02\u5e38>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
            return false;
        }

        // The previous pass is copied before currentPositions is rebuilt, so the comparison below
        // is always against the last successful pass.
        lastExposedPositions.clear();
        lastExposedPositions.addAll(currentPositions);

        currentPositions.clear();
        for (int i = range[0]; i <= range[1]; i++) {
            // Adapter positions inside the header region map to negative content positions and are
            // skipped. With 2 headers, adapter position 5 becomes content position 3.
            int position = i - tmpFirstVisible;
            if (position < 0) {
                // 异常位置
                continue;
            }

            // A position whose view has not been laid out is still counted. Only a view that
            // exists and fails the check is dropped.
            if (checkItemVisible) {
                itemView =
                        layoutManager != null
                                ? layoutManager.findViewByPosition(i)
                                : null;
                // 如果当前位置存在 itemView， 且当前 itemView 不可见
                if (itemView != null && !viewChecker.isItemVisible(itemView, rv)) {
                    // 跳过
                    continue;
                }
            }
            // ratio stays 0 when the layout manager has no view for the position, but the position
            // is still recorded as exposed.
            float ratio = 0f;
            itemView =
                    layoutManager != null
                            ? layoutManager.findViewByPosition(i)
                            : null;
            if (itemView != null) {
                int top = itemView.getTop();
                int bottom = itemView.getBottom();
                int recyclerViewBottom = rv.getHeight();
                int recyclerViewTop = 0;
                // Visibility is measured vertically against the RecyclerView's own box from 0 to
                // its height, because a child's top and bottom are in parent coordinates.
                if (top >= recyclerViewTop && bottom <= recyclerViewBottom) {
                    ratio = 1f;
                } else if (top <= recyclerViewTop && bottom <= recyclerViewBottom) {
                    // The item is clipped at the top, so the visible part is its bottom. For
                    // example, an item of height 200 with top -50 and bottom 150 gives 150 / 200 =
                    // 0.75.
                    ratio = 1f * bottom / itemView.getHeight();
                    if (ratio < 0) {
                        ratio = 0f;
                    }
                } else if (top >= recyclerViewTop && bottom >= recyclerViewBottom) {
                    // The item is clipped at the bottom. For example, with a view height of 1000,
                    // an item with top 900, bottom 1100 and height 200 gives (200 - 100) / 200 =
                    // 0.5.
                    ratio = 1f * (itemView.getHeight() - (bottom - recyclerViewBottom)) / itemView.getHeight();
                    if (ratio < 0) {
                        ratio = 0f;
                    }
                } else {
                    // The remaining case is an item that overflows both edges, which counts as
                    // fully visible.
                    ratio = 1f;
                }
            }
            // This method only adds to visibleRatios, so a position that leaves the range keeps
            // its last ratio here.
            visibleRatios.put(position, ratio);
            currentPositions.add(position);
        }

        // 对新的曝光项做上报
        newPositions.clear();
        // New positions are the current set minus the last set. A position that stays visible is
        // reported once, and one that scrolls out and back in is reported again.
        newPositions.addAll(currentPositions);
        newPositions.removeAll(lastExposedPositions);
        if (newPositions.size() > 0) {
            // Exceptions from the callback go to the tracker's error log, so a failing consumer
            // does not abort the pass and the method still returns true.
            try {
                if (exposureCallback != null) {
                    exposureCallback.invoke(CollectionsKt.toList(newPositions));
                }
                ExposureLog.log(rv, tag, "\u4e0a\u62a5\u96c6\u5408 " + CollectionsKt.toList(newPositions) + " ");
            } catch (Exception e) {
                ExposureTracker.INSTANCE.logError(tag, e);
            }
        }
        return true;
    }

    /**
     * 更新可见的 range 范围, 返回错误状态
     */
    public final boolean updateRange(@NotNull RecyclerView recyclerView) {
        // Returns true when either bound is negative, which is how the layout managers signal that
        // no item is visible. LinearLayoutManager is tested first, so subclasses such as
        // GridLayoutManager take that branch.
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        // 区分类型计算内容展示范围
        if (layoutManager instanceof LinearLayoutManager) {
            range[0] = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            range[1] = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof VisibleRangeProvider) {
            range[0] = ((VisibleRangeProvider) layoutManager).findFirstVisibleItemPosition();
            range[1] = ((VisibleRangeProvider) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span, so the range runs from the smallest
            // first position to the largest last position. For example, firsts [4, 3] and lasts
            // [9, 10] give [3, 10]. A null or empty array yields -1.
            int[] tmpRanges = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            range[0] = tmpRanges != null ? (ArraysKt.minOrNull(tmpRanges) != null ? ArraysKt.minOrNull(tmpRanges) : -1) : -1;
            tmpRanges = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            range[1] = tmpRanges != null ? (ArraysKt.maxOrNull(tmpRanges) != null ? ArraysKt.maxOrNull(tmpRanges) : -1) : -1;
        } else {
            // An unsupported layout manager throws only in debug mode. Otherwise range keeps
            // whatever it held before, which is zeros on the first call.
            if (ExposureTracker.INSTANCE.isDebug()) {
                throw new IllegalStateException(layoutManager + " is not support in DuExposureHelper");
            }
        }
        ExposureLog.log(recyclerView, tag, ExposureStrings.concat("\u5f53\u524d range>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ", ArraysKt.toList(range), " "));
        return range[0] < 0 || range[1] < 0;
    }
}
