/*
 * Base for components whose view is a ViewGroup. Adding, looking up and removing children act on
 * this.view, and do nothing or return null while there is no view. Prop 37 forwards overflow to
 * the background manager.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import java.util.WeakHashMap;

import animation3.MainThreadPoster;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ViewGroupComponent2<T extends ViewGroup, E extends EventEmitterWrapper> extends BaseViewComponent<T, E> {


    /**
     * Shared by all instances; its keys are weakly held, so an entry goes away once its view is
     * garbage collected.
     */
    @NotNull
    public static final WeakHashMap<View, Integer> viewIndexes = new WeakHashMap<>();


    /**
     * index goes straight to ViewGroup.addView, where -1 appends the child at the end.
     */
    public void addChildView(@NotNull View view, int index) {
        ViewGroup viewGroup = this.view;
        if (viewGroup != null) {
            viewGroup.addView(view, index);
        }
    }

    @Nullable
    public View getChildView(int index) {
        ViewGroup viewGroup = this.view;
        if (viewGroup == null) {
            return null;
        }
        // An index past the last child returns null, and for a negative index ViewGroup.getChildAt
        // also returns null.
        if (index <= viewGroup.getChildCount() - 1) {
            return viewGroup.getChildAt(index);
        } else {
            return null;
        }
    }

    public void removeChildView(int index) {
        // Of the three child operations, only removal checks the main thread.
        MainThreadPoster.INSTANCE.checkMainThread();
        ViewGroup viewGroup = this.view;
        if (viewGroup != null) {
            viewGroup.removeViewAt(index);
        }
    }

    public ViewGroupComponent2(HawkRuntimeContext context) {
        super(context);
    }

    @HawkProp(name = 37)
    public void setOverflow(@NotNull T view, int overflow) {
        HWViewBackgroundManager backgroundManager = this.backgroundManager;
        if (backgroundManager != null) {
            backgroundManager.setOverflow(overflow);
        }
    }
}
