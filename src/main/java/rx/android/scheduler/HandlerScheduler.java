/*
 * Adapts an Android Handler to an RxJava Scheduler. Each task is wrapped in a ScheduledRunnable
 * and posted as a delayed Message, which is marked asynchronous through AsyncMessageHelper when
 * the async flag is set. Direct scheduling posts to the handler without a tag, while a
 * HandlerWorker tags its messages with itself so its dispose can cancel all of them together.
 * Exceptions thrown by a task go to RxJavaPlugins.onError instead of propagating out of the
 * handler's dispatch.
 */
package rx.android.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.apm.frame.AsyncMessageHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

public final class HandlerScheduler extends Scheduler {
    /**
     * When true, every message posted through this scheduler or its workers is passed to
     * AsyncMessageHelper.makeAsync before it is sent.
     */
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // reactive.ApiScheduler
    public final Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @SuppressLint({"NewApi"})
    @Override // reactive.ApiScheduler
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // A null unit throws NullPointerException before anything is posted.
        if (unit != null) {
            Handler handler = this.handler;
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduled);
            if (this.async) {
                AsyncMessageHelper.makeAsync(message);
            }
            // unit.toMillis converts the delay, so 2 SECONDS becomes 2000 ms. Disposing the
            // returned ScheduledRunnable removes this post through removeCallbacks.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            return scheduled;
        }
        throw new NullPointerException("unit == null");
    }

    public static final class HandlerWorker extends Worker {
        public final boolean async;
        /**
         * Volatile so that a dispose on another thread is seen by schedule. Once the flag is true,
         * new tasks get EmptyDisposable and nothing is posted.
         */
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint({"NewApi"})
        @Override // reactive.ApiScheduler.Worker
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                Handler handler = this.handler;
                ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
                Message message = Message.obtain(handler, scheduled);
                // Tag the message with this worker so dispose() can remove all of its messages at once.
                message.obj = this;
                if (this.async) {
                    AsyncMessageHelper.makeAsync(message);
                }
                handler.sendMessageDelayed(message, unit.toMillis(delay));
                // Checks disposed again after posting. A dispose that ran between the first check
                // and sendMessageDelayed may have missed this message, so in that case the message
                // is removed here and an empty disposable is returned.
                if (!this.disposed) {
                    return scheduled;
                }
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public final void dispose() {
            this.disposed = true;
            // Removes every pending message whose obj is this worker, which covers everything
            // schedule tagged, and leaves posts from other workers on the same handler in place.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override // io.reactivex.disposables.Disposable
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public volatile boolean disposed;
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override // io.reactivex.disposables.Disposable
        public final void dispose() {
            // Removes only pending posts of this runnable; a run already in progress continues.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override // io.reactivex.disposables.Disposable
        public final boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public final void run() {
            // Any Throwable from the wrapped task is caught and forwarded to RxJavaPlugins rather
            // than thrown out of the handler's dispatch.
            try {
                this.runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
