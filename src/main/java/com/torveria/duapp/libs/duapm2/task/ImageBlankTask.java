/*
 * Detects image views that stay blank on supported pages and reports them as "imageBlank" metric
 * events. onStart reads thresholds from the task config and registers ActivityCallbacks. When a
 * supported activity resumes, a ScheduledBlankCheck posted to its decor view caches screen-based
 * area thresholds and hands a BlankCheckTask to the shared APM handler. That task reposts itself
 * every circleDelay ms until its per-page pass budget runs out, the page is no longer resumed, or
 * the task stops. Each pass groups image views by tree path and size bucket, draws a sampled
 * window of each group into a bitmap and asks ColorExtractor whether it is blank; single views and
 * whole groups are reported after more than maxContinueBlankTimes consecutive blank passes, once
 * per key. FragmentCallbacks map fragment root views to fragment names so images inside fragments
 * are attributed to them.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.f0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.drawable.FadeDrawable;
import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.info.NetDetailInfo;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.apm.ApmErrors;
import app.apm.MessageQueueDumper;
import app.apm.SafeRunnable;
import app.apm2.ApmClient;
import app.appstate.AppStateMonitor;
import app.monitor.ActivityLifecycleAdapter;
import app.monitor.ApmHandlerHolder;
import app.monitor.ColorExtractor;
import app.netstats.HttpStatsManager;
import app.report2.BiReporter;
import net.dalrebex.HttpTraceCache;

public final class ImageBlankTask extends ApmTask<MetricEvent> {
    public static final int NO_FLAGS = 0;

    /**
     * Keys (image URL, view path or group key) that have already produced a report; a key found
     * here is never reported again while this task object lives, since nothing in this class
     * removes entries.
     */
    public final HashSet<String> reportedModules = new HashSet<>();
    /**
     * Consecutive blank counts from the previous pass, keyed like reportedModules; each pass
     * builds a fresh map and swaps it in, so a key missing from one pass starts again at 1.
     */
    public Map<String, Integer> blankCounts = new HashMap<>();
    /**
     * Per component page name, the keys already settled (drawn non-blank, or reported) that later
     * passes skip; trimShownImages wipes it when it grows past 50 entries.
     */
    public final HashMap<String, HashSet<String>> shownImages = new HashMap<>();
    public double imgSamplePer;
    public int maxContinueBlankTimes;
    public String configInfo;
    public float pixelSamplePer;
    public int maxSampleSize;
    public float maxSamePixelPer;
    public boolean screenShotEnabled;
    public boolean duLogEnabled;
    public long duLogUploadThreshold;
    public long lastDuLogUploadTime;
    public long screenShotIntervalMs;
    public long lastScreenShotTime;
    public int screenShotQuality;
    public int screenShotMaxWidth;
    public int screenShotMaxHeight;
    public double maxDetectImgScale;
    public long circleDelay;
    public volatile boolean running;
    /**
     * Page name to the BlankCheckTask currently scheduled for it; synchronized because activity
     * callbacks and the APM handler both read and write it.
     */
    public final Map<String, Runnable> pendingChecks = Collections.synchronizedMap(new HashMap<>());
    /**
     * Canonical names of activities and fragments between resume and pause/stop; shouldSkipReport
     * refuses to report for pages not in this set.
     */
    public final Set<String> resumedPages = Collections.synchronizedSet(new HashSet<>());
    public long smallImgThreshold;
    public long mediumImgThreshold;
    public double smallImgScale;
    public double mediumImgScale;
    public int downLinkRateCount;
    public float weakNetDownLinkRate;
    public boolean uploadWeakNetLog;
    public boolean exceptionProtectEnable;
    public double groupAllBlankScale;
    public int pageUploadQuota;
    public final HashMap<String, Integer> componentQuota = new HashMap<>();
    /**
     * Remaining check passes per page name, seeded with circleLimit on first use; nothing in this
     * class resets it, so the budget covers the task's lifetime.
     */
    public final HashMap<String, Integer> retryCounts = new HashMap<>();
    /**
     * Maps a fragment root view's hashCode to the fragment's canonical name, letting
     * collectImageViews attribute subtrees to fragments.
     */
    public final SparseArray<String> viewNames = new SparseArray<>();
    /**
     * Fixed once per instance in [0, 1), so each group's sampling window starts at the same offset
     * on every pass and blank counts refer to the same views.
     */
    public final double randomOffset = Math.random();
    /**
     * Screen size stays at -1 until the first ScheduledBlankCheck reads the decor view, which also
     * derives maxViewArea and the small/medium area thresholds from it.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int maxViewArea = 0;
    /**
     * Page names whose image views are checked; the entry "allPage" acts as a wildcard for every
     * page.
     */
    public HashSet<String> supportPages = new HashSet<>();
    public boolean duImageLoaderAvailable = false;
    public int circleLimit = 0;

    public final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(this);
    public final ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);

    /**
     * FadeDrawable internals read by reflection for the fallback drawing path; both stay null if
     * the lookup in onStart fails, which turns that fallback off.
     */
    public Field mLayersField;
    public Field mAlphasField;

    /**
     * One collected image view: a weak reference so a pass never keeps a view alive, its
     * class-name path within the tree, and the page it is attributed to.
     */
    public static final class ImageInfo2 {
        public WeakReference<ImageView> imageView;
        public String viewPath;
        public String pageName;
    }

    /**
     * Sends a page-init event tagged isPageInit=1 for the given page, but only when
     * shouldSkipReport allows it, i.e. the task is running and the page is currently resumed.
     */
    public static void reportInitBlank(final ImageBlankTask task, final Activity activity,
                                        final String pageName) {
        if (!task.shouldSkipReport(activity, pageName)) {
            MetricEvent event = new MetricEvent("imageBlank");
            event.setTag("componentPkgName", pageName);
            event.setTag("isPageInit", 1);
            ApmClient.getInstance().reportEvent(event);
        }
    }

    /**
     * Renders the decor view's drawing cache, scales it to fit inside maxW x maxH keeping aspect
     * ratio, restores the view's cache flags and returns the PNG as a data URI string.
     */
    public static String captureScreenBase64(Activity activity, int quality, int maxW, int maxH) {
        // 1. 获取当前视图 (通常使用 DecorView 以包含标题栏和弹窗)
        View view = activity.getWindow().getDecorView().getRootView();

        // 2. 记录原有的绘图缓存状态
        boolean originalPersistent = view.isDrawingCacheEnabled();
        boolean originalWillNot = view.willNotCacheDrawing();

        // 3. 强制开启并获取清晰 bitmap
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap rawBitmap = view.getDrawingCache(true);

        // 4. 计算缩放后的尺寸 (保持长宽比)
        int width = rawBitmap.getWidth();
        int height = rawBitmap.getHeight();
        // The smaller ratio keeps both sides inside the box: a 1080x2340 screen with 480x640 gives
        // min(0.444, 0.2735) = 0.2735, so the target is 295x640.
        float scale = Math.min((float) maxW / width, (float) maxH / height);
        int targetWidth = Math.round(width * scale);
        int targetHeight = Math.round(height * scale);

        // 5. 创建缩放后的 Bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(rawBitmap, targetWidth, targetHeight, true);

        // 6. 恢复现场，避免内存泄漏
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(originalWillNot);
        view.setDrawingCacheEnabled(originalPersistent);

        // 7. 将缩放后的 Bitmap 转换为 Base64 字符串
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        byte[] byteArray = stream.toByteArray();
        return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    @Override
    public String getTaskName() {
        return "imageBlank";
    }

    @Override
    public void onStart() {
        // Locked on this so start and stop cannot interleave their updates of running and the
        // callback registration.
        synchronized (this) {
            running = true;
            TaskConfig config = this.config;
            Random random = ApmClient.getInstance().engine.random;
            imgSamplePer = config.getExtraDouble("imgSamplePer", 1.0);
            // Coin flip per start: a configured value of 0.1 beats nextFloat about one time in
            // ten, enabling log upload for roughly that share of sessions.
            duLogEnabled = config.getExtraDouble("uploadDuLog", 0.0) > random.nextFloat();
            duLogUploadThreshold = config.getExtraLong("blankScreenDuLogUploadThreshold", 3000);

            screenShotEnabled = config.getExtraFloat("taskScreenShot", 0) >
                    ApmClient.getInstance().engine.emptyConfig.getRandomFloat("imageBlank");
            screenShotIntervalMs = config.getExtraLong("blankScreenShotTimeThreshold", 3000);
            screenShotQuality = config.getExtraInt("compressQuality", 40);
            screenShotMaxWidth = config.getExtraInt("screenshotMaxWidth", 480);
            screenShotMaxHeight = config.getExtraInt("screenshotMaxHeight", 640);
            maxDetectImgScale = config.getExtraDouble("maxDetectImgScale", 0.6);
            circleDelay = config.getExtraLong("circleDelay", 1000);
            pageUploadQuota = config.getExtraInt("pageUploadQuota", 10);
            pixelSamplePer = config.getExtraFloat("pixelSamplePer", 0);
            maxSampleSize = config.getExtraInt("maxSampleSize", 500);
            maxSamePixelPer = config.getExtraFloat("maxSamePixelPer", 1f);
            maxContinueBlankTimes = config.getExtraInt("maxContinueBlankTimes", 3);
            supportPages = new HashSet<>(config.getExtraStringArray("supportPage"));
            smallImgScale = config.getExtraDouble("maxSmallImgScale", 0.003);
            mediumImgScale = config.getExtraDouble("maxMediumImgScale", 0.3);
            downLinkRateCount = config.getExtraInt("calAvgDownLinkRateCount", 5);
            weakNetDownLinkRate = config.getExtraFloat("weakNetDownLinkRate", 10000);
            uploadWeakNetLog = config.getExtraBoolean("isUploadWeakNetLog", false);
            exceptionProtectEnable = config.getExtraBoolean("isExceptionProtectEnable", false);
            groupAllBlankScale = config.getExtraDouble("imgGroupAllBlankScale", 1.0);
            circleLimit = config.getExtraInt("circleLimit", 30);
            configInfo = config.toString();

            // Devices flagged by config always get screenshots and log upload; when no supported
            // pages are configured they also get a fixed page list and stricter blank settings.
            if (config.isWhiteDevice()) {
                screenShotEnabled = true;
                duLogEnabled = true;
                if (supportPages.isEmpty()) {
                    supportPages = new HashSet<>();
                    supportPages.add("com.torveria.duapp.modules.home.ui.HomeActivity");
                    supportPages.add("com.torveria.duapp.modules.community.recommend.fragment.RecommendTabFragment");
                    supportPages.add("com.torveria.duapp.modules.community.home.fragment.TrendFragment");
                    maxSamePixelPer = 0.96f;
                    uploadWeakNetLog = true;
                    exceptionProtectEnable = true;
                    groupAllBlankScale = 0.9;
                }
            }

            // Looks up FadeDrawable's layer and alpha arrays once so BlankCheckTask can draw
            // layers by hand when the normal draw throws; a missing class or field leaves the
            // fields null.
            try {
                mLayersField = FadeDrawable.class.getDeclaredField("mLayers");
                mAlphasField = FadeDrawable.class.getDeclaredField("mAlphas");
                mLayersField.setAccessible(true);
                mAlphasField.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchFieldException ignore) {
            }

            // Touching a static field of DuImageLoaderView makes a missing class fail here, inside
            // the catch, rather than later during a pass.
            try {
                // 访问静态字段，检查 DuImageLoaderView 是否可用
                int probe = DuImageLoaderView.DEFAULT_FLAGS;
                duImageLoaderAvailable = DuImageLoaderView.class != null;
            } catch (Throwable t) {
                duImageLoaderAvailable = false;
            }

            // Registered last, so callbacks only arrive once every threshold above is set.
            AppStateMonitor.addLifecycleCallbacks(activityCallbacks);
        }
    }

    @Override
    public void onStop() {
        synchronized (this) {
            running = false;
            AppStateMonitor.removeLifecycleCallbacks(activityCallbacks);
        }
    }

    /**
     * True when reporting must be skipped: the task is stopped, the activity is gone, finishing or
     * destroyed, or the page is not in resumedPages.
     */
    public boolean shouldSkipReport(Activity activity, String pageName) {
        return !running || activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || !this.resumedPages.contains(pageName);
    }

    /**
     * Tracks fragments of supported activities: resume/pause maintain resumedPages for fragment
     * names, and view creation records the fragment's root view for page attribution.
     */
    public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @NonNull
        public final ImageBlankTask task;

        public FragmentCallbacks(@NonNull ImageBlankTask task) {
            this.task = task;
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                      @Nullable Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            ImageBlankTask.reportInitBlank(task, f.getActivity(), f.getClass().getCanonicalName());
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentPaused(fm, f);
            resumedPages.remove(f.getClass().getCanonicalName());
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentResumed(fm, f);
            resumedPages.add(f.getClass().getCanonicalName());
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                          @NonNull View v, @Nullable Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            // Posting to the view defers the work until the view has been attached; the hashCode
            // is captured now so the runnable does not hold the view itself.
            v.post(new ViewCreatedRunnable(this, v.hashCode(), f.getClass().getCanonicalName()));
        }

        public final class ViewCreatedRunnable implements Runnable {
            public final int viewHashCode;
            public final String pageName;
            public final FragmentCallbacks callbacks;

            public ViewCreatedRunnable(FragmentCallbacks callbacks, int viewHashCode, String pageName) {
                this.callbacks = callbacks;
                this.viewHashCode = viewHashCode;
                this.pageName = pageName;
            }

            @Override
            public void run() {
                // Hands the mapping off to the APM handler so viewNames, a plain SparseArray, is
                // only changed on the handler that reads it during passes.
                ApmHandlerHolder.SingletonHolder.INSTANCE.handler.post(new ViewMapPutTask(this));
            }

            public final class ViewMapPutTask extends SafeRunnable {
                public final ViewCreatedRunnable runnable;

                public ViewMapPutTask(ViewCreatedRunnable runnable) {
                    this.runnable = runnable;
                }

                @Override
                public final void doRun() {
                    runnable.callbacks.task.viewNames.put(runnable.viewHashCode, runnable.pageName);
                }
            }
        }
    }

    /**
     * Drives the check loop per activity: resume starts it for supported pages, stop cancels it
     * and clears per-page state.
     */
    public final class ActivityCallbacks extends ActivityLifecycleAdapter {

        @NonNull
        public final ImageBlankTask task;

        public ActivityCallbacks(@NonNull ImageBlankTask task) {
            this.task = task;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ImageBlankTask.reportInitBlank(task, activity, activity.getClass().getCanonicalName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String pageName = activity.getClass().getCanonicalName();
            ImageBlankTask task = this.task;
            if (task.supportPages.contains("allPage")
                    || task.supportPages.contains(pageName)) {
                //防止onResume多次回调
                if (task.pendingChecks.containsKey(pageName)) return;
                task.resumedPages.add(pageName);
                // Registered recursively so fragments nested in other fragments are tracked too.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(task.fragmentCallbacks, true);
                }
                WeakReference<Activity> activityRef = new WeakReference<>(activity);
                View decorView = activityRef.get().getWindow().getDecorView();
                // Posting to the decor view runs the check after the pending layout, so the decor
                // view already has its width and height when ScheduledBlankCheck reads them.
                decorView.post(new ScheduledBlankCheck(this, decorView, pageName, activityRef));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            String pageName = activity.getClass().getCanonicalName();
            ImageBlankTask task = this.task;
            // Cancels a check not yet run; a pass already in progress can still post itself again
            // through postCircle, but shouldSkipReport then stops it because the page left
            // resumedPages.
            Runnable pending = task.pendingChecks.get(pageName);
            if (pending != null) {
                ApmHandlerHolder.SingletonHolder.INSTANCE.handler.removeCallbacks(pending);
            }
            task.pendingChecks.remove(pageName);
            task.resumedPages.remove(pageName);
            // Cleared on the APM handler so the clear is ordered with the passes that read these
            // plain maps on that same handler.
            ApmHandlerHolder.SingletonHolder.INSTANCE.handler.post(new Runnable() {
                @Override
                public void run() {
                    task.blankCounts.clear();
                    task.viewNames.clear();
                    task.shownImages.clear();
                }
            });
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(task.fragmentCallbacks);
            }
        }

        /**
         * Runs on the UI thread: caches the screen-derived thresholds on first use, then replaces
         * any pending check for the page with a new BlankCheckTask on the APM handler.
         */
        public final class ScheduledBlankCheck extends SafeRunnable {
            public final View decorView;
            public final String pageName;
            public final WeakReference<Activity> activityRef;
            public final ActivityCallbacks callbacks;

            public ScheduledBlankCheck(ActivityCallbacks callbacks, View decorView, String pageName, WeakReference<Activity> activityRef) {
                this.callbacks = callbacks;
                this.decorView = decorView;
                this.pageName = pageName;
                this.activityRef = activityRef;
            }

            @Override
            public final void doRun() {
                //缓存一下屏幕宽高
                ActivityCallbacks cbs = callbacks;
                String pageName = this.pageName;
                // Example with a 1080x2340 screen (area 2,527,200) and default scales: maxViewArea
                // 0.6 gives 1,516,320, the small threshold 0.003 gives 7,581 and the medium
                // threshold 0.3 gives 758,160.
                if (cbs.task.screenHeight < 0 && cbs.task.screenWidth < 0) {
                    cbs.task.screenWidth = decorView.getWidth();
                    cbs.task.screenHeight = decorView.getHeight();
                    int screenArea = cbs.task.screenHeight * cbs.task.screenWidth;
                    cbs.task.maxViewArea = (int) (cbs.task.maxDetectImgScale * screenArea);
                    cbs.task.smallImgThreshold = (int) (cbs.task.smallImgScale * screenArea);
                    cbs.task.mediumImgThreshold = (int) (cbs.task.mediumImgScale * screenArea);
                }
                // Removing the old task first keeps one loop per page; pendingChecks then points
                // at the new task so onActivityStopped can cancel it.
                Runnable pending = cbs.task.pendingChecks.get(pageName);
                if (pending != null) {
                    ApmHandlerHolder.SingletonHolder.INSTANCE.handler.removeCallbacks(pending);
                }
                BlankCheckTask task = new BlankCheckTask(this);
                cbs.task.pendingChecks.put(pageName, task);
                ApmHandlerHolder.SingletonHolder.INSTANCE.handler.post(task);
            }

            /**
             * One detection pass over the page; ends by reposting itself through postCircle, so
             * the same instance repeats until a guard returns early.
             */
            public final class BlankCheckTask extends SafeRunnable {
                public final ScheduledBlankCheck scheduled;

                public BlankCheckTask(ScheduledBlankCheck scheduled) {
                    this.scheduled = scheduled;
                }

                @Override
                public final void doRun() {
                    try {
                        ActivityCallbacks cbs = this.scheduled.callbacks;
                        String pageName = this.scheduled.pageName;
                        HashMap<String, Integer> retryCounts = cbs.task.retryCounts;
                        // With circleLimit 30, passes 1 to 29 run (remaining 29 down to 1) and the
                        // 30th call finds 0 and returns without reposting, ending the loop.
                        if (!retryCounts.containsKey(pageName)) {
                            cbs.task.retryCounts.put(pageName, cbs.task.circleLimit);
                        }

                        Object int2 = cbs.task.retryCounts.get(pageName);
                        int res = ((Integer) int2) - 1;
                        if (res <= 0) {
                            return;
                        }
                        cbs.task.retryCounts.put(pageName, res);

                        // Trimmed before the pass so the skip set stays small; after a wipe,
                        // settled views get drawn and judged again.
                        cbs.task.trimShownImages();

                        Activity activity = this.scheduled.activityRef.get();
                        if (cbs.task.shouldSkipReport(activity, pageName)) {
                            return;
                        }
                        // Example with weakNetDownLinkRate 10000: an average of 5000 counts as
                        // weak, while 0 (no samples) never does; weak passes are skipped and
                        // retried unless weak-net reporting is enabled.
                        if (cbs.task.downLinkRateCount > 0) {
                            float averageSpeed = HttpStatsManager.getInstance().averageSpeed(cbs.task.downLinkRateCount);
                            boolean isWeakNet = averageSpeed > 0 && averageSpeed < cbs.task.weakNetDownLinkRate;
                            if (isWeakNet && !cbs.task.uploadWeakNetLog) {
                                cbs.task.postCircle(this);
                                return;
                            }
                            //获取根View
                            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                            HashMap<String, List<ImageInfo2>> imgGroups = new HashMap<>();
                            cbs.task.collectImageViews(rootView, imgGroups, "", pageName);
                            int imgAllBlankCount;
                            double imgAllBlankPer;
                            HashMap<String, Integer> currentBlankCounts1;
                            HashMap<String, Integer> currentBlankCounts2 = new HashMap<>();
                            HashMap<String, Boolean> netMap = new HashMap<>();
                            // Builds URL to success from cached HTTP traces; the host is swapped
                            // back to originHost so the key matches the URL the image view holds,
                            // and only code 200 counts as success.
                            ArrayList<NetDetailInfo> allCached = HttpTraceCache.getAllCached();
                            for (NetDetailInfo info : allCached) {
                                String url = info.url;
                                if (!TextUtils.isEmpty(info.host) &&
                                        !TextUtils.isEmpty(info.originHost)) {
                                    url = url.replace(info.host, info.originHost);
                                }
                                netMap.put(url, info.code == 200);
                            }

                            for (Map.Entry<String, List<ImageInfo2>> entry : imgGroups.entrySet()) {
                                List<ImageInfo2> imgViews = entry.getValue();
                                // Example: 10 views with imgSamplePer 0.5 give sampleSize 5; one
                                // view with 0.5 gives 0, so that group is skipped entirely.
                                int sampleSize = cbs.task.imgSamplePer == 0 ? 0 : (int) (imgViews.size() * cbs.task.imgSamplePer);
                                if (sampleSize == 0) {
                                    continue;
                                }
                                int blankImgCount = 0;
                                List<String> blankUrls = new ArrayList<>();

                                // 随机抽样
                                int segmentSize = imgViews.size();
                                // With 10 views and sampleSize 5 the start is (int)(6 *
                                // randomOffset), 0 to 5; randomOffset 0.5 gives 3 and views 3 to
                                // 7. At imgSamplePer 1.0 the start is always 0 and every view is
                                // sampled.
                                int samplingInterval = (int) (Math.max(1, segmentSize - sampleSize + 1) * cbs.task.randomOffset);
                                int sampleCount = Math.min(segmentSize, samplingInterval + sampleSize);
                                // One bitmap is shared across the group's sampled views and only
                                // recreated when the view size changes; it is recycled after the
                                // group.
                                Bitmap bitmap = null;
                                for (int i = samplingInterval; i < sampleCount; i++) {
                                    ImageView imageView = imgViews.get(i).imageView.get();
                                    String pageName1 = imgViews.get(i).pageName;
                                    // Seeds the report quota the first time a component page is
                                    // seen, even when the view is then skipped.
                                    if (!cbs.task.componentQuota.containsKey(pageName1)) {
                                        cbs.task.componentQuota.put(pageName1, cbs.task.pageUploadQuota);
                                    }
                                    if (imageView == null || imageView.getWidth() < 1 || imageView.getHeight() < 1) {
                                        continue;
                                    }
                                    // A fresh set is created but only stored when the view is
                                    // judged below, so skipped views leave shownImages unchanged.
                                    HashSet<String> urlKeys = cbs.task.shownImages.get(pageName1);
                                    if (urlKeys == null) {
                                        urlKeys = new HashSet<>();
                                    }
                                    int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
                                    // 2 for a plain ImageView, otherwise 1 for a local and 0 for a
                                    // remote DuImageLoaderView source; the value is sent as the
                                    // imgUrlType tag.
                                    int imgUrlType = 2;
                                    //判断是不是DuImageLoaderView
                                    if (cbs.task.duImageLoaderAvailable
                                            && imageView instanceof DuImageLoaderView) {
                                        imgUrlType = ((DuImageLoaderView) imageView).isLocalUrl() ? 1 : 0;
                                    }
                                    String url = "";
                                    if (cbs.task.duImageLoaderAvailable && imageView instanceof DuImageLoaderView) {
                                        url = ((DuImageLoaderView) imageView).getOptions().url;
                                    }
                                    String imgPath;

                                    int[] coords = new int[2];
                                    imageView.getLocationOnScreen(coords);

                                    // Keeps views at least partly on screen: with width 300, an x
                                    // from -300 up to the screen width passes, and anything
                                    // further off is skipped.
                                    if (coords[0] >= -viewWidth && coords[0] <= cbs.task.screenWidth && coords[1] >= -viewHeight && coords[1] <= cbs.task.screenHeight) {
                                        imgPath = pageName + imgViews.get(i).viewPath;
                                        // The image URL identifies the view when present;
                                        // otherwise the page plus tree path does, so views without
                                        // a URL are tracked by position.
                                        String viewHashKey = TextUtils.isEmpty(url) ? imgPath : url;
                                        if (urlKeys.contains(viewHashKey)) {
                                            continue;
                                        }
                                        // 请求失败的图片跳过检测
                                        Boolean isHttpSuccess = null;
                                        if (!TextUtils.isEmpty(url)
                                                && url.startsWith("http")) {
                                            isHttpSuccess = netMap.get(url);
                                            // Images whose request is known to have failed are
                                            // left out, since a blank there is explained by the
                                            // network; URLs absent from the trace cache still get
                                            // checked.
                                            if (isHttpSuccess != null && !isHttpSuccess) {
                                                continue;
                                            }
                                        }

                                        if (bitmap == null || bitmap.getHeight() != viewHeight
                                                || bitmap.getWidth() != viewWidth) {
                                            if (bitmap != null) {
                                                bitmap.recycle();
                                            }
                                            bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                                        }
                                        // Cleared before each draw so pixels from the previous
                                        // view cannot make this one look non-blank.
                                        bitmap.eraseColor(Color.TRANSPARENT);
                                        Canvas canvas = new Canvas(bitmap);
                                        try {
                                            imageView.draw(canvas);
                                        } catch (Throwable t) {
                                            // When drawing from this thread throws the
                                            // wrong-thread exception, the active FadeDrawable
                                            // layers are drawn manually instead; any other
                                            // exception skips the view.
                                            if (TextUtils.equals(t.getClass().getCanonicalName(), "android.view.ViewRootImpl.CalledFromWrongThreadException")) {
                                                BiReporter.reportCatch("apmSdk", "imageBlank", t);
                                                // 无法直接绘制时，手动绘制 FadeDrawable 的各图层
                                                try {
                                                    if (imageView.getDrawable() != null && imageView.getDrawable().getCurrent() != null
                                                            && imageView.getDrawable().getCurrent() instanceof FadeDrawable
                                                            && cbs.task.mLayersField != null
                                                            && cbs.task.mAlphasField != null) {
                                                        FadeDrawable fd = (FadeDrawable) imageView.getDrawable().getCurrent();
                                                        Drawable[] mLayers = (Drawable[]) cbs.task.mLayersField.get(fd);
                                                        int[] mAlphas = (int[]) cbs.task.mAlphasField.get(fd);
                                                        // Only layers that are switched on and have positive
                                                        // alpha are drawn; mutate() keeps setAlpha from
                                                        // changing the state shared with other users of the
                                                        // drawable.
                                                        for (int j = 0; j < mLayers.length; j++) {
                                                            Drawable layer = mLayers[j];
                                                            if (layer != null) {
                                                                if (!fd.isLayerOn(j)) {
                                                                    continue;
                                                                }
                                                                if (mAlphas[j] > 0) {
                                                                    layer.mutate().setAlpha(mAlphas[j]);
                                                                    layer.getCurrent().draw(canvas);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Throwable layerError) {
                                                    ApmErrors.reportWithTag("apmSdk", "y", layerError);
                                                    continue;
                                                }
                                            } else {
                                                ApmErrors.reportWithTag("apmSdk", "y", t);
                                                continue;
                                            }
                                        }
                                        // Blank verdict from the drawn pixels, controlled by the
                                        // sample share, sample cap and the share of identical
                                        // pixels that counts as blank.
                                        ColorExtractor.BlankResult result = ColorExtractor.INSTANCE.extractDominantColor(bitmap, cbs.task.pixelSamplePer, cbs.task.maxSampleSize, cbs.task.maxSamePixelPer);
                                        if (result.getResult()) {
                                            blankImgCount++;
                                            Integer count = cbs.task.blankCounts.get(viewHashKey);
                                            // Consecutive count: previous pass's value plus one,
                                            // stored only in this pass's map, so a view judged
                                            // non-blank or skipped next time drops back to 1
                                            // later.
                                            int newCount = count == null ? 1 : count + 1;
                                            currentBlankCounts2.put(viewHashKey, newCount);
                                            Object quotaObject = cbs.task.componentQuota.get(pageName1);
                                            Object quotaObject2 = quotaObject == null ? 0 : quotaObject;
                                            int quota = (int) quotaObject2;
                                            //确保每个页面上报阈值，也确保整个应用启动期间对应模块不会上报多次
                                            if (!cbs.task.reportedModules.contains(viewHashKey) &&
                                                    newCount > cbs.task.maxContinueBlankTimes
                                                    && quota > 0) {
                                                blankUrls.add(url);
                                                MetricEvent metricBaseEvent = new MetricEvent("imageBlank");
                                                metricBaseEvent.setMetric("maxColorPercent", result.getMaxPercent());
                                                metricBaseEvent.setTag("maxPerColor", result.getColor());
                                                metricBaseEvent.setProperty("blankImgUrl", url);
                                                metricBaseEvent.setTag("imgUrlType", imgUrlType);
                                                metricBaseEvent.setTag("imgPath", imgPath);
                                                metricBaseEvent.setTag("componentPkgName", pageName1);
                                                metricBaseEvent.setTag("currentActivity", activity.getClass().getCanonicalName());
                                                metricBaseEvent.setProperty("configInfo", cbs.task.configInfo);
                                                metricBaseEvent.setMetric("imgBlankTime", currentBlankCounts2.get(viewHashKey));
                                                metricBaseEvent.setTag("viewWidth", viewWidth);
                                                metricBaseEvent.setTag("viewHeight", viewHeight);
                                                metricBaseEvent.setTag("isWeakNet", isWeakNet);
                                                metricBaseEvent.setTag("isHttpSuccess",
                                                        isHttpSuccess == null ? "unknown" : Boolean.TRUE.equals(isHttpSuccess) ? "success" : "failed");
                                                // Quota, reportedModules and the skip set only
                                                // change when the event is actually sent; if the
                                                // page is no longer resumed the view stays eligible.
                                                if (!cbs.task.shouldSkipReport(activity, pageName1)) {
                                                    cbs.task.componentQuota.put(pageName1, quota - 1);
                                                    cbs.task.reportedModules.add(viewHashKey);
                                                    urlKeys.add(viewHashKey);
                                                    cbs.task.reportEvent(metricBaseEvent);
                                                }
                                            }
                                        } else {
                                            // A non-blank view is settled and skipped on later
                                            // passes until the skip set is trimmed.
                                            urlKeys.add(viewHashKey);
                                        }
                                        cbs.task.shownImages.put(pageName1, urlKeys);

                                    } else {
                                        continue;
                                    }
                                }
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                // Share of the sampled window found blank; 5 blank out of 5 gives
                                // 1.0, which meets the default groupAllBlankScale of 1.0.
                                double blankPer = blankImgCount * 1.0 / Math.max(sampleCount - samplingInterval, 1);
                                // A group report needs the blank share at or above the threshold
                                // and at least 3 blank views, so tiny groups never count as fully
                                // blank.
                                if (blankPer < cbs.task.groupAllBlankScale || blankImgCount <= 2) {
                                    continue;
                                }
                                // Group key is page name, tree path with size bucket, and a
                                // suffix, counted in the same map as single views.
                                String groupKey = pageName + entry.getKey() + "_imgAllBlank";
                                Integer count = cbs.task.blankCounts.get(groupKey);
                                int newCount = count == null ? 1 : count + 1;
                                currentBlankCounts1 = currentBlankCounts2;
                                imgAllBlankCount = blankImgCount;
                                imgAllBlankPer = blankPer;
                                currentBlankCounts1.put(groupKey, newCount);
                                // Already reported, or not yet past the consecutive threshold: the
                                // count is kept for the next pass and no event is sent.
                                if (cbs.task.reportedModules.contains(groupKey) || newCount <= cbs.task.maxContinueBlankTimes) {
                                    currentBlankCounts2 = currentBlankCounts1;
                                    continue;
                                }
                                MetricEvent metricBaseEvent = new MetricEvent("imageBlank");
                                metricBaseEvent.setProperty("blankModuleName", groupKey);
                                metricBaseEvent.setTag("isModuleAllBlank", 1);
                                metricBaseEvent.setTag("blankImgUrls", blankUrls.toString());
                                metricBaseEvent.setMetric("imgGroupBlankPer", imgAllBlankPer);
                                metricBaseEvent.setMetric("imgGroupBlankCount", imgAllBlankCount);
                                metricBaseEvent.setTag("componentPkgName", pageName + "");
                                metricBaseEvent.setTag("currentActivity", pageName + "");
                                metricBaseEvent.setProperty("configInfo", cbs.task.configInfo);
                                metricBaseEvent.setMetric("imgBlankTime", currentBlankCounts1.get(groupKey));
                                metricBaseEvent.setTag("isWeakNet", isWeakNet);
                                StringBuilder messages = new StringBuilder();
                                // The builder is filled through MessageCollector and attached as
                                // the messages property of the group event.
                                MessageQueueDumper.dumpMessageQueue(new MessageCollector(messages));
                                metricBaseEvent.setProperty("messages", messages.toString());
                                if (cbs.task.shouldSkipReport(activity, pageName)) {
                                    currentBlankCounts2 = currentBlankCounts1;
                                    continue;
                                }
                                metricBaseEvent.setTag("blankTime", DateFormat.getDateTimeInstance().format(new Date()));
                                metricBaseEvent.setTag("blankTimeStamp", System.currentTimeMillis() + "");

                                if (cbs.task.screenShotEnabled) {
                                    // Screenshots are throttled: with a 3000 ms interval, a blank
                                    // group at 10000 ms gets one, a second at 12000 ms is tagged
                                    // "limit", and one at 13500 ms gets a new screenshot.
                                    if (cbs.task.lastScreenShotTime != 0
                                            && SystemClock.elapsedRealtime() - cbs.task.lastScreenShotTime <= cbs.task.screenShotIntervalMs) {
                                        metricBaseEvent.setTag("screenShotState", "limit");
                                    } else {
                                        metricBaseEvent.setProperty("screenShotB64", captureScreenBase64(activity, cbs.task.screenShotQuality, cbs.task.screenShotMaxWidth, cbs.task.screenShotMaxHeight));
                                        cbs.task.lastScreenShotTime = SystemClock.elapsedRealtime();
                                        metricBaseEvent.setTag("screenShotState", "enable");
                                    }
                                } else {
                                    metricBaseEvent.setTag("screenShotState", "disable");
                                }

                                if (cbs.task.duLogEnabled) {
                                    // Same throttle for log upload, keyed on lastDuLogUploadTime;
                                    // a passing check records the time and schedules the delayed
                                    // upload task.
                                    if (cbs.task.lastDuLogUploadTime != 0 && SystemClock.elapsedRealtime() - cbs.task.lastDuLogUploadTime <= ImageBlankTask.getDuLogUploadThreshold(cbs.task)) {
                                        metricBaseEvent.setTag("reportDuLogLimit", "1");
                                    } else {
                                        ImageBlankTask.setLastDuLogUploadTime(cbs.task, SystemClock.elapsedRealtime());
                                        scheduleNextCheck();
                                    }
                                }

                                cbs.task.reportEvent(metricBaseEvent);
                                cbs.task.reportedModules.add(groupKey);
                                currentBlankCounts2 = currentBlankCounts1;
                            }
                            // Swapping in this pass's map drops every key not found blank now,
                            // which is what makes the counts consecutive.
                            ImageBlankTask.setBlankCounts(cbs.task, currentBlankCounts2);
                        } else {
                            // With downLinkRateCount of 0 or less the pass does nothing and is not
                            // reposted, so the loop stops.
                            return;
                        }
                        cbs.task.postCircle(this);
                    } catch (Throwable t) {
                        ApmErrors.reportWithTag("apmSdk", "y", t);
                        // After an unexpected error the loop only continues when exception
                        // protection is on; otherwise the page is not checked again until it
                        // resumes.
                        if (isExceptionProtectEnabled(this.scheduled.callbacks.task)) {
                            this.scheduled.callbacks.task.postCircle(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Total entries across all pages, not per page: three pages holding 20 keys each sum to 60 and
     * wipe the whole map.
     */
    public void trimShownImages() {
        int sum = 0;
        for (HashSet<String> itemSet : shownImages.values()) {
            sum += itemSet.size();
        }
        if (sum > 50) {
            shownImages.clear();
        }
    }

    public static void setBlankCounts(ImageBlankTask task, HashMap<String, Integer> currentBlankCounts) {
        task.blankCounts = currentBlankCounts;
    }

    public static long getDuLogUploadThreshold(ImageBlankTask task) {
        return task.duLogUploadThreshold;
    }

    public static void setLastDuLogUploadTime(ImageBlankTask task, long imageBlankTime) {
        task.lastDuLogUploadTime = imageBlankTime;
    }

    /**
     * Posts an UploadLogTask on the APM handler 11 seconds after a group report passes the log
     * throttle.
     */
    public static void scheduleNextCheck() {
        ApmHandlerHolder.SingletonHolder.INSTANCE.handler.postDelayed(new UploadLogTask(), 11000L);
    }

    /**
     * Recursively fills imgGroups, keyed by path plus size bucket, with the page's qualifying
     * image views; a child whose hashCode is in viewNames switches the page name for its subtree.
     */
    public void collectImageViews(View v, HashMap<String, List<ImageInfo2>> imgGroups, String viewPath, String mainPageName) {
        viewPath = f0_2.b(viewPath).append(v.getClass().getSimpleName()).append(";").toString();
        // 如果是ViewGroup，继续递归搜索
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child != null) {
                    String pageName = viewNames.get(child.hashCode());
                    pageName = TextUtils.isEmpty(pageName) ? mainPageName : pageName;
                    // Subtrees belonging to unsupported pages are neither recorded nor walked.
                    if (this.supportPages.contains("allPage") || this.supportPages.contains(pageName)) {
                        // Only image views with positive area below maxViewArea are collected, so
                        // full-screen images are ignored; maxViewArea stays 0 until
                        // ScheduledBlankCheck sets it.
                        if (child instanceof ImageView && child.getHeight() * child.getWidth() > 0
                                && child.getHeight() * child.getWidth() < maxViewArea) {
                            // 记录视图层级
                            String viewPath1 = f0_2.b(viewPath).append(child.getClass().getSimpleName()).toString();
                            int viewSize = child.getWidth() * child.getHeight();
                            // Size bucket from the cached thresholds: with 7,581 and 758,160, a
                            // 100x100 view (10,000) lands in bucket 2 and an 80x80 view (6,400) in
                            // bucket 1.
                            String groupKey = f0_2.b(viewPath1).append(viewSize < smallImgThreshold ? 1 : viewSize < mediumImgThreshold ? 2 : 3).toString();
                            List<ImageInfo2> group = imgGroups.get(groupKey);
                            if (group == null) {
                                group = new ArrayList<>();
                            }
                            ImageInfo2 imageInfo = new ImageInfo2();
                            imageInfo.viewPath = viewPath1;
                            imageInfo.imageView = new WeakReference<ImageView>((ImageView) child);
                            // The image is attributed to the page passed in from the parent level,
                            // not the name looked up for the image view itself.
                            imageInfo.pageName = mainPageName;
                            group.add(imageInfo);
                            imgGroups.put(groupKey, group);
                        } else {
                            collectImageViews(child, imgGroups, viewPath, pageName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reschedules the same runnable after circleDelay ms; a stopped task or a delay of 0 or less
     * ends the loop.
     */
    public void postCircle(Runnable runnable1) {
        if (running && circleDelay > 0) {
            ApmHandlerHolder.SingletonHolder.INSTANCE.handler.postDelayed(runnable1, circleDelay);
        }
    }

    public static boolean isExceptionProtectEnabled(ImageBlankTask task) {
        return task.exceptionProtectEnable;
    }
}
