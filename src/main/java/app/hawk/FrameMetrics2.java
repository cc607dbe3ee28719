/*
 * Tracks frame timing against the display refresh rate. initRefreshRate derives a
 * whole-millisecond per-frame budget from the default display, and reportDroppedFrames compares
 * each reported frame duration against that budget, counting all frames and slow frames; for each
 * slow frame it logs a warning and sends a detail event to the shared tracker. All state is static
 * and shared: counters are atomic and settings are volatile, so calls from several threads see the
 * latest values. reportDroppedFrames does nothing until initialized is true, and it judges each
 * frame by whatever frameTimeMs holds at that moment.
 */
package app.hawk;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import action.AppLogBridge;
import action.EventTracker;
import action.EventTrackerHolder;

public final class FrameMetrics2 {

    /**
     * Counts slow frames, one per slow report however many frame budgets that frame spans.
     */
    @NotNull
    public static final AtomicLong droppedFrameCount;

    /**
     * Gate checked by reportDroppedFrames; while it is false, reports are logged as skipped and
     * are not counted.
     */
    public static volatile boolean initialized;

    public static volatile float refreshRate;

    public static volatile int safetyBudgetMs;

    /**
     * Per-frame budget in whole milliseconds; it starts at 16 to match the 60 Hz default rate.
     */
    public static volatile int frameTimeMs = 16;

    /**
     * Counts every report accepted after initialization, slow or not.
     */
    @NotNull
    public static final AtomicLong totalFrames = new AtomicLong(0);

    static {
        droppedFrameCount = new AtomicLong(0);
        refreshRate = 60.0f;
        safetyBudgetMs = 12;
        System.currentTimeMillis();
    }

    public static float initRefreshRate(Context context) {
        Display defaultDisplay;
        try {
            // Any exception, or a missing window service or display, falls back to 60 Hz and 16
            // ms, so both values always change together.
            Object systemService = context.getSystemService("window");
            WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
            if (windowManager != null && (defaultDisplay = windowManager.getDefaultDisplay()) != null) {
                refreshRate = defaultDisplay.getRefreshRate();
                // The int cast truncates: 60 Hz gives 16 ms (from 16.67), 90 Hz gives 11 ms and
                // 120 Hz gives 8 ms.
                frameTimeMs = (int)(1000.0f / refreshRate);
                AppLogBridge.logInfo("FrameMetrics", "初始化成功: 刷新率=" + refreshRate + "Hz, 帧时间=" + frameTimeMs + "ms");
            } else {
                AppLogBridge.logWarning("FrameMetrics", "无法获取 Display，使用默认值: 16ms");
                frameTimeMs = 16;
                refreshRate = 60.0f;
            }
        } catch (Exception e) {
            AppLogBridge.logError("FrameMetrics", "初始化失败: " + e.getMessage() + "，使用默认值");
            frameTimeMs = 16;
            refreshRate = 60.0f;
        }
        return refreshRate;
    }

    public static void reportDroppedFrames(int fi, long frameDuration, @NotNull String msg) {
        if (!initialized) {
            AppLogBridge.logWarning("FrameMetrics", "未初始化，跳过本次记录");
            return;
        }
        totalFrames.incrementAndGet();
        int dropped;
        // The comparison is strict, so a frame that takes exactly the budget counts as on time.
        if (frameDuration > frameTimeMs) {
            droppedFrameCount.incrementAndGet();
            // Counts the frames missed beyond the one allowed. With a 16 ms budget, 40 ms gives
            // ceil(2.5) = 3, so 2 are dropped, and 17 ms gives ceil(1.06) = 2, so 1 is dropped.
            dropped = (int) Math.ceil((double) frameDuration / frameTimeMs) - 1;
            AppLogBridge.logWarning("FrameMetrics", new StringBuilder("[").append(msg).append("] 掉帧: ").append(frameDuration).append("ms (标准:").append(frameTimeMs).append("ms, ").append(refreshRate).append("Hz), 掉了 ").append(dropped).append(" 帧 ,一共执行 ").append(fi).append("条指令").toString());

            EventTracker tracker = EventTrackerHolder.tracker;
            if (tracker != null) {
                // Sent only when a tracker is installed; every value is a string, msg goes under
                // "version" and fi under "instructionCount".
                tracker.reportEvent("hawk_drop_frame_detail", MapsKt.mapOf(
                        TuplesKt.to("version", msg),
                        TuplesKt.to("frameDuration", String.valueOf(frameDuration)),
                        TuplesKt.to("frameTimeMs", String.valueOf(frameTimeMs)),
                        TuplesKt.to("refreshRate", String.valueOf(refreshRate)),
                        TuplesKt.to("droppedFrames", String.valueOf(dropped)),
                        TuplesKt.to("timestamp", String.valueOf(System.currentTimeMillis())),
                        TuplesKt.to("instructionCount", String.valueOf(fi))
                ));
            }
        }
    }

    /**
     * Restores rate, budget and safety budget together; the frame counters keep their values.
     */
    public static void resetDefaults() {
        refreshRate = 60.0f;
        frameTimeMs = 16;
        safetyBudgetMs = 12;
        AppLogBridge.logInfo("FrameMetrics", "使用默认值: 刷新率=" + refreshRate + "Hz, 帧时间=" + frameTimeMs + "ms, 安全预算=" + safetyBudgetMs + "ms");
    }
}
