/*
 * Pools Hawk card views by context and cache key so they can be reused instead of rebuilt.
 * obtainHawkView polls the queue from getViewCacheQueue and creates a view on a miss, while
 * recycleHawkView detaches a view and puts it back, keeping at most two per key. The destroy
 * callback drops the pools tied to a finished activity. getViewCacheQueue must have run for a
 * context before recycleHawkView will pool anything for it, since recycling never creates the
 * per-context map.
 */
package com.torveria.duapp.libs.du_hawk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import action.AppLogBridge;

import com.torveria.duapp.hawk.HawkCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkViewPool {

    /**
     * The outer map is a plain HashMap keyed by context; each value maps a cache key to a
     * concurrent queue of idle views.
     */
    @NotNull
    public static final HashMap<Context, ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>>> viewCacheMap = new HashMap<>();

    /**
     * An identity map from each activity to the last context getViewCacheQueue saw for it, so
     * destroy can find pools stored under a wrapper context.
     */
    @NotNull
    public static final IdentityHashMap<Activity, Context> activityContexts = new IdentityHashMap<>();

    @NotNull
    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(@NotNull Activity activity) {
            // Removing this entry also stops activityContexts from holding on to the destroyed
            // activity.
            Context remove = HawkViewPool.activityContexts.remove(activity);
            if (remove != null) {
                HawkViewPool.clearViewCache(remove);
                HawkViewPool.viewCacheMap.remove(remove);
                AppLogBridge.logDebug("HawkModuleViewPool", "onActivityDestroyed--activity: " + activity + ", context: " + remove + ", Activity 关闭，移除相关引用");
            }
            HawkViewPool.clearViewCache(activity);
            HawkViewPool.viewCacheMap.remove(activity);
            // The key set is copied because clearViewCache removes entries from viewCacheMap
            // during the loop, which would break iteration over the live set. This pass catches
            // wrapper contexts of the activity whose mapping in activityContexts was replaced by a
            // later context.
            for (Context key : new ArrayList<>(HawkViewPool.viewCacheMap.keySet())) {
                if (HawkViewPool.findActivity(key) == activity) {
                    HawkViewPool.clearViewCache(key);
                }
            }
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(@NotNull Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(@NotNull Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(@NotNull Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(@NotNull Activity activity) {
        }
    };

    /**
     * Removes the context's pool map and empties every queue in it; a context with no pool does
     * nothing. Views in the queues are only dropped from them, not detached from any parent.
     */
    public static final void clearViewCache(Context context) {
        ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>> concurrentHashMapRemove = viewCacheMap.remove(context);
        if (concurrentHashMapRemove != null) {
            for (Map.Entry<String, ConcurrentLinkedQueue<HawkCardViewImpl>> entry : concurrentHashMapRemove.entrySet()) {
                entry.getValue().clear();
            }
            concurrentHashMapRemove.clear();
        }
    }

    /**
     * Unwraps base contexts until it reaches an Activity. It returns null when the chain ends at a
     * non-wrapper, as for an application context whose base is not a wrapper. For example, a theme
     * wrapper around an activity yields that activity after one step.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Packs the arguments into a Bundle and builds a new view from it. In the argument list, width
     * comes before params and height comes last.
     */
    public static HawkCardViewImpl createHawkView(Context context, String appKey, String path, int width, String params, boolean use375, int height) {
        AppLogBridge.logDebug("HawkModuleViewPool", "createNewHawkView--context: " + context + " appKey: " + appKey + " pagePath: " + path + " use375: " + use375);
        Bundle bundle = new Bundle();
        bundle.putString("appKey", appKey);
        bundle.putString("path", path);
        bundle.putString("params", params);
        bundle.putBoolean("use375", use375);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        return new HawkCardViewImpl(context, null, 0, bundle);
    }

    /**
     * Joins the four parts with no separator: for example "app1", "/home", true and "x=1" give
     * "app1/hometruex=1". A null part appears as "null".
     */
    public static String buildCacheKey(String appKey, String path, String pageParams, boolean use375) {
        return appKey + path + use375 + pageParams;
    }

    /**
     * Never returns null, because any missing level is created. When an activity is found, it is
     * mapped to this context so that destroy can clear pools stored under the context.
     */
    public static ConcurrentLinkedQueue getViewCacheQueue(Context context, String str) {
        // unwrap the context until an Activity is found
        Context baseContext = context;
        Activity activityScanForActivity;
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                activityScanForActivity = null;
                break;
            }
            if (baseContext instanceof Activity) {
                activityScanForActivity = (Activity) baseContext;
                break;
            }
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        }
        if (activityScanForActivity != null) {
            activityContexts.put(activityScanForActivity, context);
        }
        HashMap<Context, ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>>> map = viewCacheMap;
        int size = map.size();
        AppLogBridge.logDebug("HawkModuleViewPool", "getViewCacheQueue--context: " + context + ", cacheKey: " + str + ", ViewCacheMapSize: " + size);
        // A context's first use creates its pool map here, and this is the only place such a map
        // is created.
        ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>> concurrentHashMap = map.get(context);
        if (concurrentHashMap == null) {
            AppLogBridge.logDebug("HawkModuleViewPool", "getViewCacheQueue--context: " + context + ", 当前context首次使用，需创建");
            concurrentHashMap = new ConcurrentHashMap<>();
            map.put(context, concurrentHashMap);
        }
        ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>> concurrentHashMap2 = concurrentHashMap;
        ConcurrentLinkedQueue<HawkCardViewImpl> concurrentLinkedQueue = concurrentHashMap2.get(str);
        if (concurrentLinkedQueue == null) {
            AppLogBridge.logDebug("HawkModuleViewPool", "getViewCacheQueue--context: " + context + ", cacheKey: " + str + " 首次使用，需创建");
            concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
            // putIfAbsent keeps whichever queue was stored first, so callers racing on one key
            // share a single queue.
            ConcurrentLinkedQueue<HawkCardViewImpl> concurrentLinkedQueuePutIfAbsent = concurrentHashMap2.putIfAbsent(str, concurrentLinkedQueue);
            if (concurrentLinkedQueuePutIfAbsent != null) {
                concurrentLinkedQueue = concurrentLinkedQueuePutIfAbsent;
            }
        }
        ConcurrentLinkedQueue concurrentLinkedQueue2 = concurrentLinkedQueue;
        int size2 = concurrentLinkedQueue2.size();
        AppLogBridge.logDebug("HawkModuleViewPool", "getViewCacheQueue--context: " + context + ", cacheKey: " + str + " cacheViewQueueSize: " + size2);
        return concurrentLinkedQueue2;
    }

    // bits of mask select defaults: 8 params, 16 width, 32 height, 64 use375, 128 dataUrl
    public static HawkCardViewImpl obtainHawkView(Context context, String appKey, String path, String pageParams, int width, int height, boolean use375, String dataUrl, int mask) {
        // Each set bit replaces the passed value with a default. For example, mask 24 (8|16) gives
        // params "" and width -1, while height and use375 stay as passed.
        String params = (mask & 8) != 0 ? "" : pageParams;
        int viewWidth = (mask & 16) != 0 ? -1 : width;
        int viewHeight = (mask & 32) != 0 ? -1 : height;
        if ((mask & 64) != 0) {
            use375 = false;
        }
        // Bit 128 empties the dataUrl part of the key. use375 has already been defaulted, so the
        // key reflects the final value.
        String strBuildCacheKey = buildCacheKey(appKey, path, (mask & 128) == 0 ? dataUrl : "", use375);
        HawkCardViewImpl hawkCardViewImpl = (HawkCardViewImpl) getViewCacheQueue(context, strBuildCacheKey).poll();
        if (hawkCardViewImpl != null) {
            AppLogBridge.logDebug("HawkModuleViewPool", "obtainHawkView--" + (" cacheKey: " + strBuildCacheKey) + " 从缓存中获取");
        } else {
            AppLogBridge.logDebug("HawkModuleViewPool", "obtainHawkView--" + (" cacheKey: " + strBuildCacheKey) + " 缓存未命中，创建新view");
        }
        // A pooled view is returned exactly as it was created; the width, height and params given
        // here only affect a newly built view.
        return hawkCardViewImpl == null ? createHawkView(context, appKey, path, viewWidth, params, use375, viewHeight) : hawkCardViewImpl;
    }

    public static void recycleHawkView(@NotNull Context context, @NotNull String appKey, @NotNull String path, @NotNull HawkCardViewImpl view, boolean use375, @NotNull String pageParams) {
        String strBuildCacheKey = buildCacheKey(appKey, path, pageParams, use375);
        ConcurrentHashMap<String, ConcurrentLinkedQueue<HawkCardViewImpl>> concurrentHashMap = viewCacheMap.get(context);
        // If this context has no pool map from getViewCacheQueue, the view is not pooled and stays
        // attached.
        if (concurrentHashMap == null) {
            return;
        }
        ConcurrentLinkedQueue<HawkCardViewImpl> concurrentLinkedQueue = concurrentHashMap.get(strBuildCacheKey);
        if (concurrentLinkedQueue == null) {
            concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
            ConcurrentLinkedQueue<HawkCardViewImpl> concurrentLinkedQueuePutIfAbsent = concurrentHashMap.putIfAbsent(strBuildCacheKey, concurrentLinkedQueue);
            if (concurrentLinkedQueuePutIfAbsent != null) {
                concurrentLinkedQueue = concurrentLinkedQueuePutIfAbsent;
            }
        }
        ConcurrentLinkedQueue concurrentLinkedQueue2 = concurrentLinkedQueue;
        // The limit is two idle views per key; when the queue is full, the view is left as it is,
        // still in its parent.
        if (concurrentLinkedQueue2.size() >= 2) {
            AppLogBridge.logDebug("HawkModuleViewPool", "recycleHawkView--" + (" cacheKey: " + strBuildCacheKey) + " 缓存池已满，不进行回收");
            return;
        }
        // The view is removed from its parent before pooling, because an Android view can have
        // only one parent and adding an attached view to another layout throws.
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // No-op callbacks replace the previous user's callbacks, so those are not kept alive or
        // fired while the view sits in the pool.
        view.clearCallbacks();
        concurrentLinkedQueue2.offer(view);
        int size = concurrentLinkedQueue2.size();
        AppLogBridge.logDebug("HawkModuleViewPool", "recycleHawkView--" + ("context: " + context + " cacheKey: " + strBuildCacheKey + " cacheViewQueueSize = " + size));
    }
}
