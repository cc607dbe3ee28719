/*
 * Exposes a single shared HandlerScheduler bound to the main looper. The nested holder builds the
 * instance, and the static initializer copies it into mainScheduler. A null result or a failed
 * creation is passed through ExceptionHelper.wrapOrThrow, so class initialization fails instead of
 * leaving a null scheduler.
 */
package rx.android.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

public final class MainThreadScheduler {
    public static final HandlerScheduler mainScheduler;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainSchedulerHolder.instance;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
        mainScheduler = scheduler;
    }

    public static HandlerScheduler getMainScheduler() {
        HandlerScheduler handlerScheduler = mainScheduler;
        if (handlerScheduler != null) {
            return handlerScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    public static final class MainSchedulerHolder {
        /**
         * The async flag is false, so messages posted through this scheduler are not marked
         * asynchronous.
         */
        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
