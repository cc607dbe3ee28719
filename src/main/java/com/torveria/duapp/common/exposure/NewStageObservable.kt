/*
 * Turns RecyclerView adapter changes and lifecycle resumes into REFRESH and RESUME exposure states
 * for one subscriber. subscribeActual builds a DataObserver, whose init registers the adapter and
 * lifecycle listeners that the strategy flags allow, and then hands it to the subscriber as its
 * Disposable. Each trigger is posted to the main scheduler with a 32 ms delay. dispose sets the
 * shared disposed flag before unregistering, so triggers and delayed tasks that see the flag emit
 * nothing.
 */
package com.torveria.duapp.common.exposure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import reactive.ApiCall
import rx.android.scheduler.MainThreadScheduler
import java.util.concurrent.TimeUnit

class NewStageObservable(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val exposureStrategy: DuExposureHelper.ExposureStrategy
) : ApiCall<DuExposureHelper.State>() {

    override fun subscribeActual(observer: Observer<in DuExposureHelper.State>?) {
        // The data observer registers its listeners even when nobody subscribes
        val dataObserver = DataObserver(
            recyclerView,
            lifecycleOwner,
            observer,
            exposureStrategy
        )
        observer?.onSubscribe(dataObserver)
    }

    /**
     * Serves as the subscriber's Disposable and owns both listeners; every constructor reference
     * is nullable, and a null view, owner or observer makes the matching part a no-op.
     */
    class DataObserver(
        @JvmField val recyclerView: RecyclerView?,
        @JvmField val lifecycleOwner: LifecycleOwner?,
        @JvmField val observer: Observer<in DuExposureHelper.State>?,
        @JvmField val strategy: DuExposureHelper.ExposureStrategy
    ) : Disposable {

        @JvmField
        val disposed = AtomicBoolean()

        override fun isDisposed(): Boolean = disposed.get()

        @JvmField
        val adapterObserver: RecyclerView.AdapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    if (disposed.get()) {
                        return
                    }
                    // The flag is read again inside the task because dispose can run during the 32
                    // ms delay, and a set flag then drops the pending REFRESH.
                    MainThreadScheduler.getMainScheduler()
                        .scheduleDirect(Runnable { if (!disposed.get()) observer?.onNext(DuExposureHelper.State.REFRESH) },
                            32L,
                            TimeUnit.MILLISECONDS)
                }
            }

        @JvmField
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (disposed.get()) {
                    return
                }
                // Tests the owner's current state rather than the event type, so only events
                // dispatched while the owner is RESUMED emit RESUME.
                if (source.lifecycle.currentState === Lifecycle.State.RESUMED) {
                    MainThreadScheduler.getMainScheduler()
                        .scheduleDirect(Runnable { if (!disposed.get()) observer?.onNext(DuExposureHelper.State.RESUME) },
                            32L,
                            TimeUnit.MILLISECONDS)
                }
            }
        }

        init {
            if (strategy.isRefreshEnable() && this.recyclerView != null) {
                // Registration happens only here, so an adapter attached after construction is
                // never observed.
                recyclerView?.adapter?.registerAdapterDataObserver(adapterObserver)
            }
            if (strategy.isResumeEnable() && this.lifecycleOwner != null) {
                lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
            }
        }

        override fun dispose() {
            disposed.set(true)
            // Each removal has its own runCatching, so a throw while unregistering the adapter
            // observer still lets the lifecycle observer be removed.
            runCatching {
                if (strategy.isRefreshEnable() && this.recyclerView != null) {
                    recyclerView?.adapter?.unregisterAdapterDataObserver(adapterObserver)
                }
            }
            runCatching {
                if (strategy.isResumeEnable() && this.lifecycleOwner != null) {
                    lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
                }
            }
        }
    }
}
