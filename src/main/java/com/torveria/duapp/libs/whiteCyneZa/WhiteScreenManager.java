/*
 * Holds the process-wide detector state and starts the blank-image detector once. init reads
 * config and application, so both need to be set before it is called, and callback is read later
 * when bitmaps are encoded. Depending on the sampling rate, init either shuts the detector down or
 * builds its caches, traffic-stats access, background handler thread, lifecycle callbacks and
 * image-visibility listener, and then marks it initialized.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import app.log2.AppLogger;
import app.log2.LogConfig;
import logger.Loggers;
import logger.XLogger;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;
import traffic.SubscriberInfo;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ReentrantLRU;
import com.torveria.duapp.libs.whiteCyneZa.utils.TrafficUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class WhiteScreenManager {
    public static WhiteScreenConfig config;
    public static DetectCallback callback;
    public static Application application;

    // Random value of this process, compared against the sampling rate of the config
    public static final double sampleValue = Random.Default.nextDouble();

    @NotNull
    public static final BlankImgDetect blankImgDetect = new BlankImgDetect();

    public static void init() {
        WhiteScreenConfig whiteScreenConfig = config;
        if (whiteScreenConfig == null) {
            whiteScreenConfig = null;
        }
        BlankImgConfig blankImgConfigV535 = whiteScreenConfig.getBlankImgConfigV535();
        BlankImgDetect detect = blankImgDetect;
        detect.getClass();
        try {
            // A second call returns at once. The flag is also set after a sampling shutdown, so
            // sampling is decided only once per process.
            if (detect.getInitialized()) {
                return;
            }
            if (!blankImgConfigV535.isEnable(sampleValue)) {
                // Out of sample, only the shutdown flag is set, and no caches, thread or callbacks
                // are created.
                detect.isShutDown().set(true);
            } else {
                LogConfig logConfig = AppLogger.config;
                int level = Loggers.DEFAULT_LEVEL;
                XLogger logger = XLogger.INSTANCE;
                logger.getLogger("BlankImgDetect").info("BlankImgDetect", "task init start");
                detect.config = blankImgConfigV535;
                // The sizes of the LRU record cache and the traffic ring both come from the
                // config.
                detect.lruCache = new ReentrantLRU<>(blankImgConfigV535.getMaxDetectRecordSize());
                detect.trafficRecords = new TrafficRecordRing<>(blankImgConfigV535.getMaxRecentTrafficRecordSize());
                Context context = application;
                if (context == null) {
                    context = null;
                }
                // On API 29 (Android 10) and above, traffic is read through NetworkStatsManager
                // with a subscriber id. Below that level, neither is set here.
                if (Build.VERSION.SDK_INT >= 29) {
                    TrafficUtils.networkStatsManager = context.getSystemService(NetworkStatsManager.class);
                    TrafficUtils.subscriberId = SubscriberInfo.get();
                }
                ApmHandlerThread handlerThread = detect.getReceiverThread();
                NamedThread.applyName(handlerThread, "\u200bcom.torveria.duapp.libs.whiteCyneZa.BlankImgDetect");
                // The thread is started before its looper is read, so the Handler built from that
                // looper posts work onto this thread.
                handlerThread.start();
                detect.setHandler(new Handler(handlerThread.getLooper()));
                Application app = application;
                if (app == null) {
                    app = null;
                }
                // From here on, the detector receives activity lifecycle events and
                // image-visibility notices.
                app.registerActivityLifecycleCallbacks(detect.getActivityLifecycle());
                InfoProviderRegistry.listeners.add(detect.getImageVisibilityListener());
                logger.getLogger("BlankImgDetect").info("BlankImgDetect", "task init finish");
            }
            detect.setInitialized(true);
        } catch (Throwable error) {
            // The error is reported on the scheduler rather than inline. The initialized flag is
            // not set on this path.
            detect.getScheduler().execute(() -> detect.reportError("init", error));
        }
    }
}
