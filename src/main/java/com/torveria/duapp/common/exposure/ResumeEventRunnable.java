/*
 * Runs later and forwards a lifecycle resume into the exposure stream as a RESUME state. It reads
 * the disposed flag, the recycler view and the downstream emitter from its DataObserver and logs
 * through ExposureLog. If the observer is disposed or has no downstream, it emits nothing.
 */
package com.torveria.duapp.common.exposure;

import stream.ExposureEmitter;

public final class ResumeEventRunnable implements Runnable {

    public final NewStageObservable$DataObserver$lifecycleEventObserver$1 lifecycleObserver;
    public final NewStageObservable.DataObserver observer;

    public ResumeEventRunnable(NewStageObservable.DataObserver observer, NewStageObservable$DataObserver$lifecycleEventObserver$1 lifecycleObserver) {
        super();
        this.observer = observer;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void run() {
        NewStageObservable.DataObserver observer = this.observer;
        NewStageObservable$DataObserver$lifecycleEventObserver$1 lifecycleObserver = this.lifecycleObserver;
        // The flag is read when the runnable runs, so a resume queued before disposal is dropped.
        if (observer.disposed.get()) {
            return;
        }
        String message = "\u4e8b\u4ef6\u4ea7\u751f " + lifecycleObserver.hashCode() + "::UI \u53ef\u89c1(RESUME):" + System.currentTimeMillis();
        ExposureLog.log(observer.recyclerView, "DuExposureHelper", message);
        ExposureEmitter downstream = observer.downstream;
        if (downstream != null) {
            downstream.onNext(DuExposureHelper.State.RESUME);
        }
    }
}
