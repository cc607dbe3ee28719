/*
 * Runs later and forwards an adapter data-set change into the exposure stream as a REFRESH state.
 * It reads the disposed flag, the recycler view and the downstream emitter from the DataObserver
 * it was built with, then logs through ExposureLog. If the observer has been disposed or has no
 * downstream, it emits nothing.
 */
package com.torveria.duapp.common.exposure;

import stream.ExposureEmitter;

public final class NotifyDataSetChangedRunnable implements Runnable {

    public final NewStageObservable.DataObserver observer;
    public final NewStageObservable$DataObserver$adapterDataObserver$1 adapterDataObserver;

    public NotifyDataSetChangedRunnable(NewStageObservable.DataObserver observer, NewStageObservable$DataObserver$adapterDataObserver$1 adapterDataObserver) {
        super();
        this.observer = observer;
        this.adapterDataObserver = adapterDataObserver;
    }

    @Override
    public final void run() {
        NewStageObservable.DataObserver observer = this.observer;
        NewStageObservable$DataObserver$adapterDataObserver$1 adapterObserver = this.adapterDataObserver;
        // Disposal is checked when the runnable runs, not when it is posted, so a runnable queued
        // before disposal emits nothing.
        if (observer.disposed.get()) {
            return;
        }
        String message = "\u4e8b\u4ef6\u4ea7\u751f " + adapterObserver.hashCode() + "::\u6570\u636e\u5237\u65b0(notifyDataSetChange):" + System.currentTimeMillis();
        ExposureLog.log(observer.recyclerView, "DuExposureHelper", message);
        ExposureEmitter downstream = observer.downstream;
        if (downstream != null) {
            downstream.onNext(DuExposureHelper.State.REFRESH);
        }
    }
}
