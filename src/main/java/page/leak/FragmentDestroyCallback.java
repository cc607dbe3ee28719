/*
 * Receives fragment-destroyed events from each FragmentActivity's FragmentManager. For each
 * destroyed Fragment whose class is not yet published, it queues a FragmentDestroyedInfo with a
 * weak reference, a random key and the current created-Activity count. It also creates a
 * FragmentGcSentinel whose finalization may post FragmentLeakDetector.
 */
package page.leak;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

import logging.Logger2;

public final class FragmentDestroyCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentLeakWatcher watcher;

    public FragmentDestroyCallback(FragmentLeakWatcher fragmentLeakWatcher) {
        super();
        this.watcher = fragmentLeakWatcher;
    }

    @Override
    public final void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // 与 ActivityLeakTask 相同: 记录被销毁且尚未发布的 Fragment (弱引用), 交给 FragmentLeakDetector 检测
        String name = f.getClass().getName();
        if (!LeakUtils.isPublished(name)) {
            Logger2.tag("FragmentLeak").debug("pushDestroyFragmentInfo: " + f.getClass());
            UUID uuid = UUID.randomUUID();
            // Same key format as Activity entries: prefix, class name, then both UUID halves in
            // hex.
            String refKey = String.format("RESCANARY_REFKEY_%s_%s%s", name,
                    Long.toHexString(uuid.getMostSignificantBits()),
                    Long.toHexString(uuid.getLeastSignificantBits()));
            // The sentinel is kept by nothing, so the next GC finalizes it and may post detection.
            watcher.new FragmentGcSentinel();
            FragmentLeakWatcher.FragmentDestroyedInfo info = new FragmentLeakWatcher.FragmentDestroyedInfo(refKey, f, name, LeakUtils.createdActivityCount.get());
            watcher.destroyedFragments.add(info);
        }
    }

}
