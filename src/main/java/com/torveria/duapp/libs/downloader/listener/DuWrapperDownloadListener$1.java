/*
 * Lifecycle observer bound to the owner's ON_DESTROY event. Its pageDestroy handler writes a debug
 * message through DownloadMonitorHelper.
 */
package com.torveria.duapp.libs.downloader.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;

class DuWrapperDownloadListener$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void pageDestroy() {
        DownloadMonitorHelper.logDebug("页面已销毁 已经销毁");
        throw null;
    }
}
