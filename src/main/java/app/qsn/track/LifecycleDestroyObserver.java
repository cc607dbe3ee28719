/*
 * Ties a TriggerSession to a page lifecycle. When the owner reaches ON_DESTROY, the session is
 * disposed with resource release, which cancels its pending job and destroys its handler; other
 * events are ignored.
 */
package app.qsn.track;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle 的 Observer，监听 Lifecycle 的销毁
 */
public final class LifecycleDestroyObserver implements LifecycleEventObserver {

    public final TriggerSession session;

    public LifecycleDestroyObserver(TriggerSession session) {
        this.session = session;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.session.dispose(true);
        }
    }
}
