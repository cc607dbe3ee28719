/*
 * Turns lifecycle callbacks into a replayable event stream. Once AppObserver is registered with an
 * owner, each of its six handlers logs the event and pushes it into mAppSubject. That subject
 * gives each new subscriber the latest event, or ON_ANY if none has arrived yet. The start and
 * stop handlers also set DuIMManager's ready flag, which DuSocketBoot checks before it sends a
 * failure report.
 */
package com.torveria.duapp.libs.customer_service.framework.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.tracking.Log2
import com.torvivia.sdk.DuIMManager
import io.reactivex.subjects.BehaviorSubject

/**
 * App 生命周期管理器
 */
object AppLifecycleManager {

    val mAppObserver: AppObserver by lazy { AppObserver() }
    /**
     * ON_ANY serves only as the initial value, because no handler emits it.
     */
    val mAppSubject: BehaviorSubject<Lifecycle.Event> by lazy { BehaviorSubject.createDefault(Lifecycle.Event.ON_ANY) }

    class AppObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_CREATE", true)
            mAppSubject.onNext(Lifecycle.Event.ON_CREATE)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_DESTROY", true)
            mAppSubject.onNext(Lifecycle.Event.ON_DESTROY)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_PAUSE", true)
            mAppSubject.onNext(Lifecycle.Event.ON_PAUSE)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_RESUME", true)
            mAppSubject.onNext(Lifecycle.Event.ON_RESUME)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_START", true)
            mAppSubject.onNext(Lifecycle.Event.ON_START)
            // ready stays true from ON_START until the next ON_STOP.
            DuIMManager.INSTANCE.ready = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            Log2.infoIf("AppLifecycle", "Lifecycle.Event.ON_STOP", true)
            mAppSubject.onNext(Lifecycle.Event.ON_STOP)
            // This is set after the subject emits, so subscribers reacting to ON_STOP may still
            // see ready as true.
            DuIMManager.INSTANCE.ready = false
        }

    }

}
