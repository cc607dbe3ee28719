/*
 * Prepares leak tracing for an application. It stores the Application in the shared
 * LeakTraceContext singleton and registers an activity lifecycle watcher. It then picks a heap
 * ratio from the maximum heap size and creates a cache directory for dumps. Finally it installs a
 * HeapDumpConfig rooted there and asks KHeapFile to build its files. The application must be
 * stored first, because later steps read it back from the context.
 */
package app.vallavex;

import android.app.Application;

import com.torveria.duapp.libs.duapm2.leaktrace.common.ActivityLifecycleWatcher;
import com.torveria.duapp.libs.duapm2.leaktrace.common.ActivityTracker;
import com.torveria.duapp.libs.duapm2.leaktrace.common.HeapDumpConfig;
import com.torveria.duapp.libs.duapm2.leaktrace.common.KHeapFile;
import com.torveria.duapp.libs.duapm2.leaktrace.common.LeakTraceContext;
import com.torveria.duapp.libs.duapm2.leaktrace.common.MemoryUnit;

import java.io.File;

public final class LeakTraceInitializer {
    public static void init(Application application) {
        LeakTraceContext.getInstance().application = application;

        // Activity lifecycle
        ActivityTracker tracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(tracker));

        // The max heap in MB chooses the ratio. At 510 or more it stays 80, from 250 to 509 it is
        // 85, from 128 to 249 it is 90, and below 128 it stays 80. A 256 MB heap, for example,
        // gives 85.
        int maxHeap = (int) (Runtime.getRuntime().maxMemory() / MemoryUnit.MB);
        float heapRatio = 80.0F;
        if (maxHeap < 510) {
            if (maxHeap >= 250) {
                heapRatio = 85.0F;
            } else if (maxHeap >= 128) {
                heapRatio = 90.0F;
            }
        }
        File cacheDir = LeakTraceContext.getInstance().application.getCacheDir();
        String cachePath;
        if (cacheDir != null) {
            // Dumps go in a "koom" subfolder of the app cache directory.
            cachePath = new StringBuilder().append(cacheDir.getAbsolutePath())
                    .append(File.separator).append("koom").toString();
        } else {
            // When getCacheDir returns null, the usual /data/data/<package>/cache/koom path is
            // built by hand from the package name.
            cachePath = "/data/data/" + LeakTraceContext.getInstance().application.getPackageName() + "/cache/koom";
        }
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LeakTraceContext.getInstance().application.getPackageName();
        if (heapRatio > 95.0F) {
            throw new RuntimeException("heapMaxRatio be greater than heapRatio");
        }
        HeapDumpConfig config = new HeapDumpConfig();
        config.rootDir = cachePath;
        LeakTraceContext.getInstance().config = config;
        KHeapFile.getKHeapFile().buildFiles();
    }
}
