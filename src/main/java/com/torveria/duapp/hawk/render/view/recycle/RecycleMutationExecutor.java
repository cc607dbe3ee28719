/*
 * Routes list instructions to the views inside recycled cells. Callbacks are stored per list view
 * id and runtime view id in mutationCallbacks, and cells per index and runtime view id in
 * cellViews. executeMutation resolves a view through a cell's inner registry and runs the stored
 * callback on it. applyMutation drops a text layout update when its cell has been reused or
 * expects another instruction type, and otherwise hands the update to the mounter. swapViews
 * exchanges two component ids inside a registry.
 */
package com.torveria.duapp.hawk.render.view.recycle;

import android.view.View;

import com.torveria.duapp.hawk.render.mounting.ComponentRegistry;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2;
import com.torveria.duapp.hawk.render.view.text.TextLayout;

import app.event.RenderComponentBase;

import action.AppLogBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 虚拟列表指令执行器
 * 负责执行列表的调度指令
 */
public final class RecycleMutationExecutor {
    @NotNull
    public final SurfaceMountingManager2 mounter;

    /**
     * The outer key is the viewId and the inner key is the runtimeViewId, matching the lookups in
     * executeMutation; each callback receives the resolved HawkRecyclerItemView.
     */
    @NotNull
    public final ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, Function1<HawkRecyclerItemView, Unit>>> mutationCallbacks;

    /**
     * The outer key is the index and the inner key is the runtimeViewId, matching the lookups in
     * applyMutation.
     */
    @NotNull
    public final HashMap<Integer, ConcurrentHashMap<Integer, HawkRecyclerCellView>> cellViews;

    @NotNull
    public final ArrayList pendingItems;


    public RecycleMutationExecutor(@NotNull SurfaceMountingManager2 mounter) {
        this.mounter = mounter;
        this.mutationCallbacks = new ConcurrentHashMap();
        this.cellViews = new HashMap();
        this.pendingItems = new ArrayList();
    }

    /**
     * Exchanges the registry entries under v1 and v2 and renames each view to its new id, so a
     * registry lookup and View.getId agree. If only v1 has a component, it moves to v2 and v1 is
     * removed. If v1 has no component, nothing changes, even when v2 has one.
     */
    public static void swapViews(@NotNull ComponentRegistry registry, int v1, int v2) {
        RenderComponentBase vi1 = registry.getComponent(v1);
        RenderComponentBase vi2 = registry.getComponent(v2);
        ConcurrentHashMap map = registry.componentsById;
        if (vi1 != null && vi2 != null) {
            map.put(v2, vi1);
            map.put(v1, vi2);
            View vv1 = vi1.view;
            if (vv1 != null) {
                vv1.setId(v2);
            }
            View vv2 = vi2.view;
            if (vv2 != null) {
                vv2.setId(v1);
            }
        } else if (vi1 != null) {
            map.remove(v1);
            map.put(v2, vi1);
            View vv1 = vi1.view;
            if (vv1 != null) {
                vv1.setId(v2);
            }
        }
    }

    public final void executeMutation(int viewId, @NotNull HawkRecyclerCellView cellView, int nativeModuleViewId, int runtimeViewId) {
        // A missing map for viewId returns silently, while a missing callback for runtimeViewId is
        // logged.
        ConcurrentHashMap callbacks = (ConcurrentHashMap) this.mutationCallbacks.get(viewId);
        if (callbacks != null) {
            Function1 callback = (Function1) callbacks.get(runtimeViewId);
            if (callback == null) {
                AppLogBridge.logErrorWithTag("b", "executeMutation 没有找到对应的callback");
                return;
            }

            ComponentRegistry registry = cellView.getInnerRegistry();
            // The nativeModuleViewId is resolved through the mounter against this cell's inner
            // registry.
            RenderComponentBase vi = SurfaceMountingManager2.getViewInfo(this.mounter, nativeModuleViewId, registry);
            View view = vi != null ? vi.view : null;
            // The callback runs only on a HawkRecyclerItemView; any other view type, or no view at
            // all, is logged and skipped.
            if (view instanceof HawkRecyclerItemView) {
                callback.invoke(view);
            } else {
                AppLogBridge.logErrorWithTag("b", "executeMutation 找到的view不是HawkRecyclerItemView view id不对");
            }

        }
    }

    public final void applyMutation(int index, int viewId, int runtimeViewId, int mountViewId, @NotNull TextLayout textLayout) {
        ConcurrentHashMap cv = this.cellViews.get(index);
        if (cv != null) {
            HawkRecyclerCellView cellView = (HawkRecyclerCellView) cv.get(runtimeViewId);
            if (cellView != null) {
                // A cell whose current index no longer equals runtimeViewId has been rebound to
                // another item, so applying the layout would change the wrong row.
                if (cellView.getCurrentIndex() != runtimeViewId) {
                    AppLogBridge.logErrorWithTag("SurfaceMountingManager", "指令调试 当前Index的Cell已经被复用，此指令作废");
                    return;
                }

                int cuMutationType = cellView.getMutationType();
                // mountViewId must equal the cell's expected mutation type; an instruction of any
                // other type is dropped.
                if (cuMutationType != mountViewId) {
                    AppLogBridge.logErrorWithTag("SurfaceMountingManager", "指令调试 cellView预期的指令类型不匹配，此指令作废");
                    return;
                }

                // With no item view there is nothing to lay text into, so the instruction is
                // dropped without logging.
                if (cellView.getItemView() == null) {
                    return;
                }

                this.mounter.updateTextLayout(viewId, textLayout, cellView.getInnerRegistry());
            }
        }

    }
}
