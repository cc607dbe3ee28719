/*
 * Runs on the watcher's handler when a FragmentGcSentinel is finalized, and checks each queued
 * destroyed Fragment as Activity detection does. Published or collected entries are removed. A
 * survivor waits until it has been seen three times with three Activities created since its
 * destruction, and a forced GC then decides. A Fragment still alive is reported with componentType
 * "1" through the owning ActivityLeakTask's triggerDump and its class marked published.
 */
package page.leak;

import android.os.Debug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger2;

public final class FragmentLeakDetector implements Runnable {

    public final FragmentLeakWatcher watcher;

    public FragmentLeakDetector(FragmentLeakWatcher fragmentLeakWatcher) {
        this.watcher = fragmentLeakWatcher;
    }

    @Override
    public final void run() {
        // Under a debugger the pass is skipped; entries stay queued for a later post.
        if (Debug.isDebuggerConnected()) {
            Logger2.tag("FragmentLeak").warn("debugger is connected, to avoid fake result, detection was delayed.");
        } else {
            Iterator<FragmentLeakWatcher.FragmentDestroyedInfo> iterator = watcher.destroyedFragments.iterator();
            while (iterator.hasNext()) {
                FragmentLeakWatcher.FragmentDestroyedInfo fragmentDestroyedInfo = (FragmentLeakWatcher.FragmentDestroyedInfo) iterator.next();
                if (LeakUtils.isPublished(fragmentDestroyedInfo.name)) {
                    Logger2.tag("FragmentLeak").verbose("fragment with key [%s] was already published. ", fragmentDestroyedInfo.name);
                    iterator.remove();
                } else if (fragmentDestroyedInfo.fragmentRef.get() == null) {
                    Logger2.tag("FragmentLeak").verbose("fragment with key [%s] was already recycled. ", fragmentDestroyedInfo.refKey);
                    iterator.remove();
                } else {
                    fragmentDestroyedInfo.mDetectedCount++;
                    // currentEquipId counts Activities created since the Fragment was destroyed: a
                    // count of 20 then and 23 now gives 3.
                    long currentEquipId = ((AtomicLong) LeakUtils.createdActivityCount).get() - fragmentDestroyedInfo.lastCreatedActivityCount;
                    Logger2.tag("FragmentLeak").info("mCurrentCreatedActivityCount %s, mLastCreatedActivityCount %s", ((AtomicLong) LeakUtils.createdActivityCount).get(), fragmentDestroyedInfo.lastCreatedActivityCount);
                    // Both values must reach 3. On the third pass with a difference of 3 the GC
                    // path runs, and a difference of 2 keeps waiting.
                    if (fragmentDestroyedInfo.mDetectedCount < 3 || currentEquipId < 3) {
                        Logger2.tag("FragmentLeak").info("fragmet with key [%s] should be recycled but actually still \n" + "exists in %s times detection with %s created activities during destroy, wait for next detection to confirm.", fragmentDestroyedInfo.refKey, fragmentDestroyedInfo.mDetectedCount, currentEquipId);
                    } else {
                        LeakUtils.triggerGc(); // 执行回收

                        // A Fragment freed by the forced GC is removed in the else branch during
                        // this same pass.
                        if (fragmentDestroyedInfo.fragmentRef.get() != null) {
                            ++fragmentDestroyedInfo.mTriggerGcCount;
                            fragmentDestroyedInfo.calcBlockGcCount();
                            Logger2.tag("FragmentLeak").info("fragment with key [%s] was suspected to be a leaked instance.", fragmentDestroyedInfo.refKey);

                            Logger2.tag("FragmentLeak").error("%s has leaked %s", fragmentDestroyedInfo.name, String.valueOf(fragmentDestroyedInfo.fragmentRef.get()));

                            LeakReport leakReport = new LeakReport();
                            leakReport.componentName = fragmentDestroyedInfo.name;
                            leakReport.componentType = "1";
                            leakReport.refKey = fragmentDestroyedInfo.refKey;
                            leakReport.info = fragmentDestroyedInfo;
                            // The listener is set in ActivityLeakTask.onStart and leads to the
                            // task that dumps or reports.
                            if (watcher.listener != null) {
                                leakReport.leakTraceVersion = "1";
                                ActivityLeakTask.triggerDump(((ActivityLeakTask.ActivityLeakListener) watcher.listener).task, leakReport);
                            }

                            // The published mark makes the next pass drop this entry and keeps
                            // other instances of the class from being queued.
                            if (fragmentDestroyedInfo.name != null) {
                                HashMap<String, Long> map = LeakUtils.publishedLeaks;
                                String name = fragmentDestroyedInfo.name;
                                synchronized (map) {
                                    if (!map.containsKey(name)) {
                                        map.put(name, System.currentTimeMillis());
                                    }
                                }
                            }
                        } else {
                            Logger2.tag("FragmentLeak").info("fragment with key [%s] was already recycled. ", fragmentDestroyedInfo.refKey);
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }
}
