/*
 * Runnable that reads the first and last visible item positions from the owner's list and sends
 * them through the owner's ViewEventEmitter. When either position is -1 (no visible item), it also
 * posts a DeferredAction on the list view 50 ms later, which calls scheduleUpdate on the owner.
 */
package com.torveria.duapp.hawk.render.components;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.hawk.event.ViewEventEmitter;
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerView;

import action.AppLogBridge;

// 观察可见item状态
public final class VisibleItemReporter implements Runnable {
    public final HWRecyclerViewComponentInstance owner;

    public VisibleItemReporter(HWRecyclerViewComponentInstance owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppLogBridge.logInfo("HWRecyclerViewComponentInstance", "开始post");
        HWRecyclerViewComponentInstance hwRecyclerViewComponentInstance = this.owner;
        RecyclerView.LayoutManager layoutManager = hwRecyclerViewComponentInstance.layoutManager;
        // Only a GridLayoutManager is handled; any other manager, or none, makes the run do
        // nothing beyond the log line.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (findFirstVisibleItemPosition == -1 || findLastVisibleItemPosition == -1) {
                AppLogBridge.logInfo("HWRecyclerViewComponentInstance", "需要重新postDelay");
                HawkRecyclerView hawkRecyclerView = (HawkRecyclerView) hwRecyclerViewComponentInstance.view;
                if (hawkRecyclerView != null) {
                    hawkRecyclerView.postDelayed(new DeferredAction(hwRecyclerViewComponentInstance), 50L);
                }
            }
            // The positions are dispatched even when one is -1, so listeners can get -1 values in
            // the same run that schedules the retry.
            ViewEventEmitter viewEventEmitter = (ViewEventEmitter) hwRecyclerViewComponentInstance.eventEmitter;
            if (viewEventEmitter != null) {
                viewEventEmitter.dispatchSize(findFirstVisibleItemPosition, findLastVisibleItemPosition);
            }
        }
    }
}
