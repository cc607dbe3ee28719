/*
 * ExposureTracker callback that is enabled only in debug builds. It tells the tracker how many
 * header rows and load-more rows a RecyclerView's adapter adds, and on errors it logs, and in
 * debug builds also shows a toast and throws an Error.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.exposure.ExposureTracker;
import com.torveria.duapp.common.helper.loadmore.paginate.recycler.WrapperAdapter;
import com.torveria.duapp.common.helper.swipetoload.RecyclerViewHeaderFooterAdapter;
import com.torveria.duapp.common.utils.ToastUtils;

import app.debug.EnvFlags;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class ExposureRecyclerHelper implements ExposureTracker.Callback {
    @Override
    public boolean isEnabled() {
        return EnvFlags.isDebug;
    }

    @Override
    public int getHeaderCount(@NotNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof RecyclerViewHeaderFooterAdapter) {
            RecyclerViewHeaderFooterAdapter headerFooterAdapter
                    = (RecyclerViewHeaderFooterAdapter) adapter;

            // Only header views are counted. Any other adapter type, or a null adapter, counts as
            // zero.
            return headerFooterAdapter.headerViews.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getLoadMoreCount(@NotNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof WrapperAdapter) {
            WrapperAdapter wrapperAdapter = (WrapperAdapter) adapter;
            // An enabled load-more footer counts as one row; a disabled one counts as zero.
            return wrapperAdapter.loadMoreEnabled ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public void onError(@NotNull String tag, @NotNull Throwable t) {
        // Every error is logged. In debug builds a toast is shown and then an Error is thrown,
        // which leaves this callback and reaches the caller.
        AppLogger.tag(tag).error(tag, t);

        if (EnvFlags.isDebug) {
            ToastUtils.showToast("曝光埋点异常，详情查看控制台 LOG");
            throw new Error("曝光埋点异常", t);
        }
    }
}
