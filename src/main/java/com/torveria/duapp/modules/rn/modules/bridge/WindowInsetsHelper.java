/*
 * Offsets React Native content below the status bar. Each top-level React child gets its top style
 * set to topInset, or to 0 if it holds any view whose id is in ignoredViewIds. applyTopInset finds
 * the container under fragment_container and runs the style updates on the native modules queue
 * thread. It also installs a hierarchy listener so that children added later get the inset through
 * TopInsetUpdateTask. WindowInsetsPaddingListener writes topInset before calling applyTopInset.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melnetec.seller.R;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowInsetsHelper {
    /**
     * Top inset in dp; 0 means unknown, which makes applyTopInset return at once.
     */
    public static int topInset;
    @Nullable
    public static WeakReference<Activity> activityRef;
    @NotNull
    public static final CopyOnWriteArrayList<Integer> ignoredViewIds = new CopyOnWriteArrayList<>();

    public static void applyTopInset(final Activity activity, final ReactApplicationContext reactContext, final boolean delay) {
        if (topInset == 0 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().findViewById(R.id.fragment_container);
        if (container == null) {
            return;
        }
        // Descend at most two levels looking for the ReactRootView
        ViewGroup nextView = container;
        for (int i = 0; i < 2; i++) {
            try {
                // The loop stops early at a ReactRootView; otherwise, after two steps, nextView is
                // the grandchild whatever its type. A child that is not a ViewGroup makes the cast
                // throw, and a missing child leads to a throw on the next pass; either way
                // nextView ends as null.
                nextView = (ViewGroup) nextView.getChildAt(0);
                if (nextView instanceof ReactRootView) {
                    break;
                }
            } catch (Throwable ignored) {
                nextView = null;
                break;
            }
        }
        if (nextView == null) {
            // With delay true, one retry runs on the main thread after 200 ms with delay false, so
            // a root still missing then is given up on.
            if (delay) {
                new Handler(Looper.getMainLooper()).postDelayed(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        WindowInsetsHelper.applyTopInset(activity, reactContext, false);
                    }
                }, 200);
            }
            return;
        }
        final ViewGroup targetGroup = nextView;
        // Children are read and updated on the native modules queue thread rather than on the
        // calling thread.
        reactContext.runOnNativeModulesQueueThread(new SafeRunnable() {
            @Override
            public final void execute() {
                ViewGroup container = targetGroup;
                int childCount = container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = container.getChildAt(i);
                    // Example: with topInset 24 and an ignored id found inside the second child,
                    // the first child gets top 24 and the second gets top 0.
                    int top = topInset;
                    Iterator<Integer> iter = ignoredViewIds.iterator();
                    while (true) {
                        if (!iter.hasNext()) {
                            break;
                        }
                        Integer id = iter.next();
                        if (childAt.findViewById(id) != null) {
                            top = 0;
                            break;
                        }
                    }
                    UIManagerModule module = reactContext.getNativeModule(UIManagerModule.class);
                    if (module != null) {
                        module.updateView(childAt.getId(), "RCTView", JavaOnlyMap.of("top", top));
                    }
                }
            }
        });
        // Replaces any earlier hierarchy listener on this container, so each call leaves just the
        // latest.
        nextView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public final void onChildViewAdded(@Nullable View parent, @Nullable View child) {
                if (child == null) return;
                // A new child that contains an ignored id is skipped; any other child gets the
                // topInset current when the task runs.
                Iterator<Integer> iter = ignoredViewIds.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        break;
                    }
                    Integer id = iter.next();
                    if (child.findViewById(id) != null) {
                        return;
                    }
                }
                ReactApplicationContext context = reactContext;
                context.runOnNativeModulesQueueThread(new TopInsetUpdateTask(context, child));
            }

            @Override
            public final void onChildViewRemoved(@Nullable View parent, @Nullable View child) {
                if (child == null) return;
                // Only the first ignored id found inside the removed child is dropped from the
                // list.
                Iterator<Integer> iter = ignoredViewIds.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        return;
                    }
                    Integer id = iter.next();
                    if (child.findViewById(id) != null) {
                        ignoredViewIds.remove(id);
                        return;
                    }
                }
            }
        });
    }
}
