/*
 * Posts runnables through wrapper tasks built with the view. It also widens a view's tap area
 * through its parent's TouchDelegate just before the view next draws, with a variant that toggles
 * visibility and clears the parent's delegate when hiding.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;

import com.torveria.duapp.common.utils.NetworkCallbackRunnable;
import com.torveria.duapp.libs.videoplayer.MainThreadTask;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;

public class ViewTouchUtils {
    @SuppressLint({"DuPostDelayCheck"})
    public static final void postDelayedSafely(@NotNull View view, @NotNull Runnable runnable, long j) {
        // The runnable is not posted directly; it is wrapped in a MainThreadTask built with the
        // view and posted with the delay j.
        view.postDelayed(new MainThreadTask(1, view, runnable), j);
    }

    public static final void postSafely(@NotNull View view, @NotNull Runnable runnable) {
        // The runnable is wrapped in a NetworkCallbackRunnable built with the view before posting.
        view.post(new NetworkCallbackRunnable(1, view, runnable));
    }

    @kotlin.Deprecated(message = "使用该方法，在设置isVisible = false 时，要取消touchDelegate,建议使用该方法 View.updateTouchDelegateVisible(offsetSize: Int, visible: Boolean)", replaceWith = @ReplaceWith(expression = "updateTouchDelegateVisible(offsetSize: Int, visible: Boolean)", imports = {}))
    public static final void expandTouchArea(int i, @NotNull View view) {
        // The same padding i is used on all four sides.
        expandTouchAreaRect(new Rect(i, i, i, i), view);
    }

    public static final void setTouchAreaVisible(int i, @NotNull View view, boolean z) {
        View view2;
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(z ? 0 : 8);
        if (z) {
            expandTouchArea(i, view);
            return;
        }
        // Hiding clears whatever delegate the parent holds, including one set for a sibling, since
        // a parent holds only one.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            view2 = (View) parent;
        } else {
            view2 = null;
        }
        if (view2 == null) {
            return;
        }
        view2.setTouchDelegate(null);
    }

    @kotlin.Deprecated(message = "使用该方法，在设置isVisible = false 时，要取消touchDelegate,建议使用该方法 View.updateTouchDelegateVisible(offsetSize: Int, visible: Boolean)")
    public static final void expandTouchAreaRect(@NotNull Rect rect, @NotNull View view) {
        View view2;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            view2 = (View) parent;
        } else {
            view2 = null;
        }
        if (view2 == null) {
            return;
        }
        // OneShotPreDrawListener runs the task once before the next draw, after layout, so
        // getHitRect sees the laid-out position. The view is passed as both anchor and target, and
        // its parent as the host.
        OneShotPreDrawListener.add(view, new TouchDelegateRunnable(view, view, rect, view2));
    }
}
