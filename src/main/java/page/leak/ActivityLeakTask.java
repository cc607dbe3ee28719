/*
 * Detects Activity leaks, and Fragment leaks when the "fragment" extra is 1, by queueing each
 * destroyed component and later checking whether it is still reachable. Main-thread lifecycle
 * callbacks count created Activities, track the shared foreground flag and enqueue destroyed
 * Activities. An unreferenced GcSentinel is finalized by a collection and posts detectionTask to
 * the background handler. detectionTask drops published or collected entries and waits until an
 * entry has been seen three times with three Activities created since. It then forces a GC, and a
 * survivor gets a LeakReport and its class is marked published. triggerDump reports directly or
 * dumps and analyzes the heap, and shouldReportLeak makes the final call after analysis.
 */
package page.leak;

import app.apm.ApmLogs;
import app.apm.FeatureFlags;
import app.apm.core.ApmThreads;
import app.vallavex.AnalysisCallbackBase;
import app.vallavex.DumpTaskHolder;
import app.vallavex.LeakTraceInitializer;
import app.monitor.ActivityLifecycleTracker;
import app.report2.BiReporter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.activityleak.DestroyedActivityInfo;
import com.torveria.duapp.libs.duapm2.leaktrace.analysis.HeapAnalyzeService;
import com.torveria.duapp.libs.duapm2.leaktrace.common.KHeapFile;
import com.torveria.duapp.libs.duapm2.leaktrace.dump.ForkJvmHeapDumper;
import com.torveria.duapp.libs.duapm2.task.ApmTask;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

import logger.LogInfoBuilder;

import logging.Logger2;

import monitor.core.TaskConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

// 监控 Activity (可选 Fragment) 的内存泄漏, 确认泄漏后上报
public final class ActivityLeakTask extends ApmTask<LeakReport> {

    /**
     * 哨兵对象: 被 GC 回收时, 若在前台且距上次投递超过 5 秒, 则投递一次检测任务
     */
    public final class GcSentinel {

        /**
         * Runs on the finalizer thread once a collection reclaims this unreferenced object, so
         * each GC is what drives detection. Posts happen only while in foreground and at most once
         * per 5000 ms of uptime.
         */
        @Override
        public final void finalize() throws Throwable {
            super.finalize();
            if (LeakUtils.inForeground && SystemClock.uptimeMillis() - lastSentinelPostTime > 5000) {
                lastSentinelPostTime = SystemClock.uptimeMillis();
                Logger2.tag(TAG).debug("SentinelRef gc  post");
                handler.post(detectionTask);
            }
        }
    }

    private static final String TAG = "ActivityLeak";

    // 后台线程的 Handler, 用于执行泄漏检测
    public final Handler handler = ApmThreads.getBgHandler();

    // Activity 生命周期回调, 注意都是在主线程
    public final ActivityLifecycleTracker.LifecycleListener activityCallbacks = new ActivityLifecycleTracker.LifecycleListener() {

        // Activities started and not yet stopped, not counting restarts after configuration
        // changes; zero or less means the app is in background.
        public int startedCount;

        // 因配置变更而停止、尚未重新 start 的 Activity 数, 以负数计
        public int configChangeCount;

        // The global created-Activity count is the clock each destroyed entry later compares
        // against to see how many Activities came after it.
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // 主线程上操作不会并发
            LeakUtils.createdActivityCount.incrementAndGet(); // 每创建一个 Activity 计数加一

            // Registration passes recursive=true, so fragments in child FragmentManagers of each
            // FragmentActivity also reach the destroy callback.
            if (isFragmentEnabled() && fragmentWatcher != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    fragmentManager.registerFragmentLifecycleCallbacks(fragmentWatcher.destroyCallback, true);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 记录被销毁的 Activity
            String name = activity.getClass().getName();

            // A class already reported is not queued again, so each leaking class is reported once
            // while its mark stays.
            if (LeakUtils.isPublished(name)) {
                Logger2.tag(TAG).debug("activity leak with name %s had published, just ignore", name);
            } else {
                // The key is the class name plus both UUID halves in hex without leading zeros,
                // e.g. RESCANARY_REFKEY_a.b.MainActivity_<msb hex><lsb hex>. The GcSentinel
                // created just below is kept by nothing, so the next GC finalizes it.
                UUID randomUUID = UUID.randomUUID();
                // 唯一标识符
                String refkey = String.format("RESCANARY_REFKEY_%s_%s%s", name,
                        Long.toHexString(randomUUID.getMostSignificantBits()),
                        Long.toHexString(randomUUID.getLeastSignificantBits()));

                // 记录一个用来判断 GC 的对象, 被回收时 (finalize) 投递检测任务
                new GcSentinel();

                // Stores the created-Activity count at destruction as the baseline for the "three
                // new Activities" gate in detectionTask.
                DestroyedActivityInfo info = new DestroyedActivityInfo(
                        refkey,
                        activity,
                        name,
                        LeakUtils.createdActivityCount.get()
                );

                // 将其销毁事件放进队列, 由 detectionTask 处理
                destroyedActivities.add(info);
            }
        }

        // Example: A starts (startedCount 1, foreground). On rotation, A stops while changing
        // configurations, so configChangeCount becomes -1 and startedCount stays 1. The new A
        // starts, configChangeCount returns to 0 and startedCount stays 1, so the app never looks
        // backgrounded.
        @Override
        public void onActivityStarted(Activity activity) {
            // The first start after background sets the shared inForeground flag, which lets both
            // sentinel kinds post again.
            if (startedCount <= 0) {
                Logger2.tag(TAG).info("we are in foreground, start watcher task.");
                LeakUtils.inForeground = true;
            }
            // 配置变更导致的重新 start 不计入前台 Activity 数
            if (configChangeCount < 0) {
                // A negative value means this start belongs to an instance recreated after a
                // configuration change, so it only settles that count.
                configChangeCount++;
            } else {
                startedCount++;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                configChangeCount--;
            } else {
                startedCount--;
                // On entering background, pending Activity and Fragment detection posts are
                // removed and sentinels stop posting. Queued entries stay for the next foreground
                // period.
                if (startedCount <= 0) {
                    Logger2.tag(TAG).info("we are in background, stop watcher task.");
                    handler.removeCallbacks(detectionTask);
                    LeakUtils.inForeground = false;

                    if (isFragmentEnabled() && fragmentWatcher != null) {
                        FragmentLeakDetector task = fragmentWatcher.detectionTask;
                        fragmentWatcher.handler.removeCallbacks(task);
                    }

                }
            }
        }
    };

    public ActivityLeakTask() {
    }

    @Override
    public final String getTaskName() {
        // Same key used as the config namespace for every extra read in this task.
        return "pageLeak";
    }

    // 配置更新时调用, 传入新的配置
    @Override
    public final synchronized void onConfigUpdate(TaskConfig config) {
        super.onConfigUpdate(config);
    }

    // 开始
    @Override
    public final synchronized void onStart() {
        super.onStart();
        // 是否需要 fragment leak 的监控, 针对 Fragment
        if (isFragmentEnabled()) {
            // 具体交给 FragmentLeakWatcher 来做
            fragmentWatcher = new FragmentLeakWatcher();
            // fragmentWatcher is static and replaced on each start; the listener lets Fragment
            // detection reach this instance for dumping.
            fragmentWatcher.listener = new ActivityLeakListener(this);
        }

        // 针对 Activity
        // 开始监听全局范围的 Activity 生命周期事件
        ActivityLifecycleTracker.INSTANCE.addListener(activityCallbacks);

        // Both extras enable their feature only when set to exactly 1; the default 0 leaves them
        // off.
        Logger2.tag(TAG).info("watcher is started.");
        // 是否进行 Hprof 分析
        analysisEnabled = TaskConfigManager.getInstance().getExtraLong(0L, "pageLeak", "analysis") == 1L;
        // 是否上传 Hprof 文件
        uploadHprofEnabled = TaskConfigManager.getInstance().getExtraLong(0L, "pageLeak", "uploadHprof") == 1L;

        // onStop checks this to skip teardown when onStart never ran.
        isStarted = true;
    }

    /**
     * When false, triggerDump skips the heap dump and reports at once.
     */
    public boolean analysisEnabled = false;

    public boolean uploadHprofEnabled = false;

    public boolean isStarted = false;

    @Override
    public final synchronized void onStop() {
        super.onStop();
        if (!isStarted) {
            return;
        }

        // Stopping removes the listener, any pending detection post and all queued entries. It
        // also restarts the created-Activity count at zero, so entries queued afterwards measure
        // from the new baseline.
        ActivityLifecycleTracker.INSTANCE.removeListener(activityCallbacks);

        handler.removeCallbacks(detectionTask);
        destroyedActivities.clear();
        LeakUtils.createdActivityCount.set(0L);

        // Same teardown on the Fragment side: pending detector post removed and its queue emptied.
        if (isFragmentEnabled() && fragmentWatcher != null) {
            FragmentLeakDetector task = fragmentWatcher.detectionTask;
            fragmentWatcher.handler.removeCallbacks(task);
            fragmentWatcher.destroyedFragments.clear();
        }
    }


    // 销毁的 Activity 队列
    // 进入队列是在 onActivityDestroyed 方法里面, 真正去检查的是 detectionTask 这个 Runnable
    public final ConcurrentLinkedQueue<DestroyedActivityInfo> destroyedActivities = new ConcurrentLinkedQueue<>();

    // 检测任务: 判断已销毁的 Activity 是否仍未被回收, 确认泄漏后上报
    public final Runnable detectionTask = new Runnable() {

        @Override
        public void run() {
            // isEnabled comes from ApmTask; when disabled the pass leaves the queue as it is.
            if (!isEnabled()) {
                return;
            }
            // With a debugger attached, objects may be held by it and look leaked, so the pass is
            // skipped and entries wait for a later post.
            if (Debug.isDebuggerConnected()) {
                Logger2.tag(TAG).warn("debugger is connected, to avoid fake result, detection was delayed.");
                return;
            }

            // 先判断最先销毁的那个 Activity
            Iterator<DestroyedActivityInfo> iterator = destroyedActivities.iterator();

            // The queue's iterator tolerates adds from the main thread during the pass and
            // supports remove().
            while (iterator.hasNext()) {

                DestroyedActivityInfo info = iterator.next();

                // 先判断是否已经上传过
                if (LeakUtils.isPublished(info.mActivityName)) {
                    Logger2.tag(TAG).verbose("activity with key [%s] was already published.", info.mActivityName);
                    // Another instance of this class was already reported, so this entry is
                    // dropped.
                    iterator.remove();
                } // 是否已被回收
                else if (info.mActivityRef.get() == null) {
                    Logger2.tag(TAG).verbose("activity with key [%s] was already recycled.", info.mKey);
                    // The Activity was collected, so there is nothing left to check.
                    iterator.remove();
                } else {
                    // 检测次数 +1
                    info.mDetectedCount++;

                    // 该 Activity 销毁后新创建的 Activity 数量
                    long numOfCreatedActivitiesDuringDestroy = ((AtomicLong) LeakUtils.createdActivityCount).get() - info.mLastCreatedActivityCount;
                    Logger2.tag(TAG).info("mCurrentCreatedActivityCount %s, mLastCreatedActivityCount %s",
                            ((AtomicLong) LeakUtils.createdActivityCount).get(),
                            info.mLastCreatedActivityCount);

                    // Example: destroyed when the count was 10. On the third pass with the count
                    // at 13, both values are 3 and the GC path runs. With the count at 12 the
                    // entry waits, whatever the pass count.
                    if (info.mDetectedCount < 3 || numOfCreatedActivitiesDuringDestroy < 3) {
                        Logger2.tag(TAG).info("activity with key [%s] should be recycled but actually still \n" +
                                "exists in %s times detection with %s created activities during destroy, wait for next detection to confirm.", info.mKey, info.mDetectedCount, numOfCreatedActivitiesDuringDestroy);
                        // 这里并没有移除销毁的 Activity 队列, 等待下次的检查
                    } else {
                        // 检测次数和新创建的 Activity 数都达到 3, 主动触发 GC 后再确认
                        LeakUtils.triggerGc(); // ----> 主动 gc
                        // Freed by the forced GC: the entry stays queued and the next pass removes
                        // it through the collected branch.
                        if (info.mActivityRef.get() == null) {
                            continue;
                        }
                        // mTriggerGcCount is compared with the threshold in shouldReportLeak.
                        // calcBlockGcCount stores the blocking GCs since the info was created,
                        // computed as the current ART count minus the count captured then.
                        info.mTriggerGcCount++;

                        // 计算 GC 次数
                        info.calcBlockGcCount();
                        Logger2.tag(TAG).info("activity with key [%s] was suspected to be a leaked instance.", info.mKey);

                        {
                            Logger2.tag(TAG).info("lightweight mode, just report leaked activity name.");

                            Logger2.tag(TAG).error("%s has leaked %s", info.mActivityName, String.valueOf(info.mActivityRef.get()));

                            // componentType "0" marks an Activity. leakTraceVersion "1" stays
                            // unless heap analysis succeeds, which sets it to "0".
                            LeakReport leakReport = new LeakReport();
                            // Activity 的名字
                            leakReport.componentName = info.mActivityName;
                            // Activity 的 类型, 0 代表 Activity, 1 代表 Fragment
                            leakReport.componentType = "0";
                            // Activity 的引用 key
                            leakReport.refKey = info.mKey;
                            leakReport.leakTraceVersion = "1";
                            // Activity 的销毁信息
                            leakReport.info = info;
                            // 将其泄漏信息上报
                            triggerDump(ActivityLeakTask.this, leakReport) ;

                            // The entry is not removed here: the published mark makes the next
                            // pass drop it and keeps other instances of the class out of the
                            // queue. containsKey keeps the earliest timestamp.
                            if (info.mActivityName != null) {
                                HashMap<String, Long> map = LeakUtils.publishedLeaks;
                                String mActivityName = info.mActivityName;
                                synchronized (map) {
                                    if (!map.containsKey(mActivityName)) {
                                        // 填充已经发布的泄漏
                                        map.put(mActivityName, System.currentTimeMillis());
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    };

    /**
     * Uptime of the last sentinel post, read and written by GcSentinel.finalize for the 5000 ms
     * throttle.
     */
    public long lastSentinelPostTime;

    /**
     * Set while a dump or its analysis is in flight so only one runs at a time. It is cleared on
     * dump failure, on analysis success or failure, and on an exception while starting analysis.
     */
    public volatile boolean dumping;

    /**
     * Final check after heap analysis. It returns true only if the object is still reachable and
     * its forced-GC count reaches the triggerGcCountThreshold extra (default 1). Example:
     * mTriggerGcCount 1 with threshold 1 and a live reference gives true. A report without info
     * also gives true.
     */
    public static boolean shouldReportLeak(ActivityLeakTask activityLeakTask, LeakReport leakReport) {
        DestroyedObjectInfo info = leakReport.info;
        boolean bGcCount = true;
        if (info != null) {
            boolean refExists = info.isRefExists();
            // 引用仍存在且触发 GC 次数达到阈值时才上报
            bGcCount = refExists && info.mTriggerGcCount >= TaskConfigManager.getInstance().getExtraLong(1L, "pageLeak", "triggerGcCountThreshold");

            // A reference that vanished during analysis is sent to BiReporter with its forced and
            // blocking GC counts.
            if (!refExists) {
                BiReporter.reportError(
                        null,
                        "ActivityLeakReleaseTask",
                        "dumpAnalysisEmptyForNonExists",
                        "triggerGcCount ::: " + info.mTriggerGcCount + "; blockingGcCount ::: " + info.mBlockGcCount
                );
            }
            // On rejection, the published mark is undone, mDetectedCount is reset and the entry is
            // requeued, so it must pass three detections again. mTriggerGcCount is not reset, so
            // forced GCs add up across rounds.
            if (!bGcCount) {
                // 不上报, 取消已发布标记并重新放回检测队列
                String instanceName = info.getInstanceName();
                if (instanceName != null) {
                    synchronized (LeakUtils.publishedLeaks) {
                        LeakUtils.publishedLeaks.remove(instanceName);
                    }
                }

                // 重置检测次数
                info.mDetectedCount = 0;
                // A base DestroyedObjectInfo (isRefExists false, no name) matches neither branch
                // and is not requeued.
                if (info instanceof DestroyedActivityInfo) {
                    activityLeakTask.destroyedActivities.add((DestroyedActivityInfo) info);
                } else if (info instanceof FragmentLeakWatcher.FragmentDestroyedInfo) {
                    fragmentWatcher.destroyedFragments.add((FragmentLeakWatcher.FragmentDestroyedInfo) info);
                }
            }
        }
        return bGcCount;
    }


    /**
     * Called on the detection thread for Activities and Fragments. With analysis off, the report
     * goes straight to reportEvent. With analysis on and no dump in flight, the hprof is written
     * to the KHeapFile path and analyzeHeap continues. A failed dump is logged, the old file
     * deleted and the report sent without a trace.
     */
    public static void triggerDump(ActivityLeakTask activityLeakTask, LeakReport leakReport) {
        if (activityLeakTask.analysisEnabled) {
            if (!activityLeakTask.dumping) {
                // Hprof 正在导出
                activityLeakTask.dumping = true;
                LeakTraceInitializer.init(activityLeakTask.application);

                // 注意 leakReport 的信息传入
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cmp_name", leakReport.componentName);
                } catch (JSONException ignored) {
                }

                ForkJvmHeapDumper dumper = new ForkJvmHeapDumper();

                // Hprof 文件的写入路径
                String hprofPath = KHeapFile.getKHeapFile().hprof.path;
                boolean isSuccess = dumper.dump(hprofPath);

                if (isSuccess) {
                    // 分析 Hprof 文件
                    activityLeakTask.analyzeHeap(leakReport, TaskConfigManager.getInstance().getExtraLong(0L, "pageLeak", "allGcRootTypes") == 1L);
                } else {
                    // dump 失败, 上报失败原因
                    String dumpErrorMsg = dumper.getDumpErrorMsg();
                    LogInfoBuilder builder = ApmLogs.getLogger().newBuilder(ActivityLeakTask.TAG);
                    builder.level = LogLevel.ERROR;
                    builder.message = "dumpAnalysisFailed";
                    builder.properties.put("detail", dumpErrorMsg == null ? "" : dumpErrorMsg);
                    builder.build();

                    // 由于 Hprof 生成失败, 将之前没有删除的 Hprof 删除, 准备下一轮使用
                    KHeapFile.delete();

                    // FeatureFlags.enabled is computed once and cached; the report carries it as
                    // the proguard field.
                    if (FeatureFlags.enabled == null) {
                        FeatureFlags.enabled = !FeatureFlags.class.getSimpleName().equals("ProguardUtil");
                    }
                    leakReport.proguardEnabled = FeatureFlags.enabled;
                    activityLeakTask.reportEvent(leakReport);
                    activityLeakTask.dumping = false;
                }
            }
        } else {
            activityLeakTask.reportEvent(leakReport);
        }
    }

    /**
     * On API 26 and above while in background, analysis is put off by a one-shot listener. The
     * listener removes itself at the next onForeground and calls analyzeHeap again, and dumping
     * stays set meanwhile.
     */
    public final void analyzeHeap(LeakReport leakReport, boolean isZygoteEnable) {
        if (Build.VERSION.SDK_INT >= 26 && ActivityLifecycleTracker.inBackground) {
            // 在后台时等回到前台再分析
            ActivityLifecycleTracker.INSTANCE.addListener(new ActivityLifecycleTracker.LifecycleListener() {
                @Override
                public void onForeground(boolean is2Foreground) {
                    ActivityLifecycleTracker.INSTANCE.removeListener(this);
                    analyzeHeap(leakReport, isZygoteEnable);
                }
            });
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cmp_name", leakReport.componentName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The component name is passed to HeapAnalyzeService, and the callback below
                // completes or abandons the report.
                HeapAnalyzeService.startAnalysis(application, jsonObject, isZygoteEnable, new DumpTaskHolder(new AnalysisCallbackBase() {
                    @Override
                    public void onProgress(String message) {
                    }

                    @Override
                    public void onAnalysisSuccess(KHeapFile hprofFile,
                                                  String leakTrace,
                                                  long heapAnalyzeCost,
                                                  ArrayList<String> existClasses,
                                                  boolean enableShark) {
                        // Success swaps the lightweight marker "1" for "0" and attaches the leak
                        // trace and hprof path before shouldReportLeak decides.
                        leakReport.leakTraceVersion = "0";
                        leakReport.stack = leakTrace;
                        leakReport.hprofPath = hprofFile.hprof.path;
                        if (shouldReportLeak(ActivityLeakTask.this, leakReport)) { // 是否再次确认了
                            if (FeatureFlags.enabled == null) {
                                FeatureFlags.enabled = !FeatureFlags.class.getSimpleName().equals("ProguardUtil");
                            }
                            leakReport.proguardEnabled = FeatureFlags.enabled; // 是否 proguard 混淆
                            reportEvent(leakReport);
                            dumping = false;
                        } else {
                            // 就算最后不上报还是要删除原有 Hprof
                            KHeapFile.delete();
                            dumping = false;
                        }
                    }

                    @Override
                    public void onAnalysisFailure(int errorCode, String errorMessage) {
                        // A failed analysis leaves no report, and the file is removed so the next
                        // dump starts fresh.
                        KHeapFile.delete();
                        dumping = false;
                    }
                }));
            } catch (Throwable e) {
                // Any throwable from starting analysis is logged and the flag cleared, so later
                // leaks can dump again.
                LogInfoBuilder builder = ApmLogs.getLogger().newBuilder(ActivityLeakTask.TAG);
                builder.level = LogLevel.ERROR;
                builder.message = "heapAnalysisException";
                builder.properties.put("detail", e.getMessage() == null ? "" : e.getMessage());
                builder.build();
                dumping = false;
            }
        }
    }

    /**
     * Static so shouldReportLeak can requeue Fragment entries; it is set in onStart only when
     * fragment watching is on.
     */
    public static FragmentLeakWatcher fragmentWatcher;

    // Fragment 泄漏时交给所属的 ActivityLeakTask 处理
    public static final class ActivityLeakListener implements FragmentLeakWatcher.LeakListener {

        /**
         * FragmentLeakDetector casts the watcher's listener to this class to find the task for
         * triggerDump.
         */
        public final ActivityLeakTask task;

        public ActivityLeakListener(ActivityLeakTask task) {
            this.task = task;
        }
    }

    /**
     * Read from config on every call, so later config values affect subsequent checks; only the
     * value 1 enables it.
     */
    public static boolean isFragmentEnabled() {
        return TaskConfigManager.getInstance().getExtraLong(0L, "pageLeak", "fragment") == 1L;
    }

    public int retryCount = 0;
}
