/*
 * Holds the Fragment side of leak detection: a queue of destroyed-Fragment records filled by
 * FragmentDestroyCallback, a background handler, and a FragmentLeakDetector that drains the queue.
 * FragmentGcSentinel finalization posts the detector. ActivityLeakTask uses the handler and queue
 * to cancel posts, clear entries or requeue rejected reports.
 */
package page.leak;

import android.os.Handler;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import app.apm.core.ApmThreads;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedDeque;

import logging.Logger2;

/**
 * 监控 Fragment 内存泄漏
 */
public final class FragmentLeakWatcher {

    public final class FragmentGcSentinel {

        @Override
        public final void finalize() throws Throwable {
            super.finalize();
            // Same foreground flag and 5000 ms throttle as the Activity sentinel, but timed with
            // this watcher's own lastSentinelPostTime.
            if (LeakUtils.inForeground && SystemClock.uptimeMillis() - lastSentinelPostTime > 5000) {
                lastSentinelPostTime = SystemClock.uptimeMillis();
                Logger2.tag(TAG).debug("SentinelRef gc  post");
                handler.post(detectionTask);
            }
        }
    }

    private static final String TAG = "FragmentLeak";

    public static final class FragmentDestroyedInfo extends DestroyedObjectInfo {

        public final String refKey;

        /**
         * Weak, so the record never keeps the Fragment alive; get() returning null means it was
         * collected.
         */
        public final WeakReference<Fragment> fragmentRef;

        public final String name;

        /**
         * Created-Activity count when the Fragment was destroyed, the baseline for the
         * three-new-Activities gate.
         */
        public final long lastCreatedActivityCount;

        public FragmentDestroyedInfo(String refKey, Fragment fragment, String name, long lastCreatedActivityCount) {
            this.refKey = refKey;
            this.name = name;
            this.fragmentRef = new WeakReference<>(fragment);
            this.lastCreatedActivityCount = lastCreatedActivityCount;
        }

        @Override
        public final String getInstanceName() {
            return name;
        }

        @Override
        public final boolean isRefExists() {
            return fragmentRef.get() != null;
        }
    }

    public final ConcurrentLinkedDeque<FragmentDestroyedInfo> destroyedFragments = new ConcurrentLinkedDeque<>();

    public final Handler handler = ApmThreads.getBgHandler();

    public final FragmentDestroyCallback destroyCallback = new FragmentDestroyCallback(this);
    public final FragmentLeakDetector detectionTask = new FragmentLeakDetector(this);

    public long lastSentinelPostTime;

    /**
     * Carries no methods; FragmentLeakDetector casts the listener to ActivityLeakListener to reach
     * its task.
     */
    public interface LeakListener {}

    public LeakListener listener;
}
