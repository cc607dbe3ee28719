/*
 * Turns load-more callbacks from the presenter into event 18 on the recycler component's emitter.
 * Any callback that comes within 200 ms of the last one sent is dropped.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerView;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import java.nio.ByteBuffer;

import app.loadmore.LoadMorePresenter;
import action.AppLogBridge;

public final class RecyclerLoadMoreListener implements LoadMorePresenter.OnLoadMoreListener {
    public final HWRecyclerViewComponentInstance component;

    /** When the last load-more went out (one listener serves one list, for its lifetime). */
    public long lastLoadMoreTime;

    public RecyclerLoadMoreListener(HWRecyclerViewComponentInstance component, HawkRecyclerView recyclerView, HawkRuntimeContext context) {
        this.component = component;
    }

    @Override
    public final void onLoadMore() {
        HWRecyclerViewComponentInstance component = this.component;
        // ignore requests that arrive within 200 ms of the previous one
        if (System.currentTimeMillis() - this.lastLoadMoreTime < 200L) {
            AppLogBridge.logError("HWRecyclerViewComponentInstance", "doLoadMore \u5f02\u5e38\uff0c\u8fd4\u56de");
        } else {
            this.lastLoadMoreTime = System.currentTimeMillis();
            EventEmitterWrapper emitter = component.eventEmitter;
            if (emitter != null) {
                // The payload is a single zero byte.
                emitter.dispatch((short) 18, ByteBuffer.allocate(1));
            }
        }
    }
}
