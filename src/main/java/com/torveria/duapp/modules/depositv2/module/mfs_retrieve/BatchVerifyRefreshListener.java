/*
 * Page-state listener for the batch verify screen: when the refresh container reports onShow, it
 * asks the view model for more data and then resets the adapter's selection.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve;

import com.torveria.duapp.modules.du_mall_common.widget.batch.BatchAdapter;

import app.refresh2.RefreshContainer;

import listeners.PageStateListener;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class BatchVerifyRefreshListener implements PageStateListener {
    public final MFSBatchVerifyActivity activity;

    public BatchVerifyRefreshListener(MFSBatchVerifyActivity mFSBatchVerifyActivity) {
        this.activity = mFSBatchVerifyActivity;
    }

    @Override
    public void onShow(RefreshContainer refreshLayout) {
        MFSBatchVerifyActivity activity = this.activity;
        // The load request is issued first, and the selection reset below runs straight after it
        // within the same call.
        activity.getViewModel().loadMoreData();
        // Clear the current selection and notify listeners before and after redrawing
        BatchAdapter adapter = activity.getAdapter();
        Set set = SetsKt.emptySet();
        adapter.getSelectedItems().setValue(set);
        // The optional callback field is read again after notifyDataSetChanged, so a callback
        // replaced during the redraw is the one invoked the second time.
        Function0 onSelectionChanged = adapter.onSelectionChanged;
        if (onSelectionChanged != null) {
            onSelectionChanged.invoke();
        }
        adapter.notifyDataSetChanged();
        Function0 onSelectionChangedAfterNotify = adapter.onSelectionChanged;
        if (onSelectionChangedAfterNotify != null) {
            onSelectionChangedAfterNotify.invoke();
        }
    }
}
