package com.torveria.duapp.libs.common_search.activity;

import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadFactory;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 reports the "all" tab exposure on the activity. kind 1 wakes every waiter on
 * LoadFactory.condition. Any other kind invokes target as a Function0.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = CommonSearchResultActivity.INIT_FLAG;
                ((CommonSearchResultActivity) this.target).reportAllTabExposure();
                return;
            case 1:
                ReentrantLock reentrantLock = LoadFactory.lock;
                try {
                    // signalAll requires holding the lock, so it is taken first. An interrupt
                    // while waiting for it is rethrown unchanged.
                    reentrantLock.lockInterruptibly();
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                try {
                    LoadFactory.condition.signalAll();
                    return;
                } finally {
                    // Released in finally so the lock is freed even if signalAll throws.
                    reentrantLock.unlock();
                }
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
