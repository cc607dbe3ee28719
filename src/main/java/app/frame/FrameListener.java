package app.frame;

import android.app.Activity;

import androidx.annotation.WorkerThread;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 接收单帧数据与帧批量数据的监听器，回调在后台线程执行。
 */
public interface FrameListener {
    /**
     * 回调的时候可能已经切换到后台的情况
     */
    @WorkerThread
    void onFrame(@NotNull WeakReference<Activity> activityRef, int refreshRate, long timestamp, @NotNull FrameData frame);

    /**
     * 回调的时候可能已经切换到后台的情况
     */
    @WorkerThread
    void onFrameBatch(@NotNull WeakReference<Activity> activityRef, int refreshRate, @NotNull List<? extends FrameData> snapshot, boolean isScrolling, @NotNull Map<String, String> report);
}
