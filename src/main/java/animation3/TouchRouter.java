/*
 * Finds the HWSurfaceView that encloses a view and drives its TouchState so that a gesture is
 * cancelled once. resetTouchState clears touchDispatched, which re-arms the surface.
 * dispatchTouchEvent then, if that flag is still clear, passes the event to TouchState.cancel
 * together with the surface id of the state's view and the dispatcher. It then marks the state
 * dispatched with eventType -1, so repeated calls cancel only once until the next reset. Both
 * methods do nothing when no ancestor is an HWSurfaceView or its UI manager is null.
 */
package animation3;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.facebook.infer.annotation.Assertions;
import com.torveria.duapp.hawk.common.HWSurfaceView;
import com.torveria.duapp.hawk.event.HWTouchEventDispatcher;
import com.torveria.duapp.hawk.event.TouchState;
import com.torveria.duapp.hawk.render.HawkUIManager;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TouchRouter {
    @JvmStatic
    public static final void resetTouchState(@NotNull View view) {
        HWSurfaceView surfaceView;
        View current = view;
        // Walk up the view hierarchy to the enclosing HWSurfaceView.
        while (true) {
            if (current instanceof HWSurfaceView) {
                surfaceView = (HWSurfaceView) current;
                break;
            }
            ViewParent ancestor = current.getParent();
            if (ancestor == null) {
                surfaceView = null;
                break;
            }
            // Every non-null parent is expected to be a View; the assertion checks this before the
            // cast.
            Assertions.assertCondition(ancestor instanceof View);
            current = (View) ancestor;
        }
        if (surfaceView != null) {
            HawkUIManager uiManager = surfaceView.hwSurface.getUiManager();
            HWTouchEventDispatcher touchEventDispatcher = uiManager != null ? uiManager.getTouchEventDispatcher() : null;
            if (touchEventDispatcher != null) {
                surfaceView.touchState.touchDispatched = false;
            }
        }
    }

    @JvmStatic
    public static final void dispatchTouchEvent(@NotNull View view, @NotNull MotionEvent event) {
        HWSurfaceView surfaceView;
        View current = view;
        // Walk up the view hierarchy to the enclosing HWSurfaceView.
        while (true) {
            if (current instanceof HWSurfaceView) {
                surfaceView = (HWSurfaceView) current;
                break;
            }
            ViewParent ancestor = current.getParent();
            if (ancestor == null) {
                surfaceView = null;
                break;
            }
            Assertions.assertCondition(ancestor instanceof View);
            current = (View) ancestor;
        }
        if (surfaceView != null) {
            HawkUIManager uiManager = surfaceView.hwSurface.getUiManager();
            if (uiManager != null) {
                HWTouchEventDispatcher touchEventDispatcher = uiManager.getTouchEventDispatcher();
                TouchState touchState = surfaceView.touchState;
                if (!touchState.touchDispatched) {
                    HWSurfaceView stateSurfaceView = touchState.view;
                    // The surface id comes from the view stored in the TouchState, not from the
                    // HWSurfaceView found above. The dispatcher passed here may be null, because
                    // this path, unlike resetTouchState, does not check it.
                    touchState.cancel(HawkUIManager.findSurfaceId(stateSurfaceView), event, touchEventDispatcher);
                    touchState.touchDispatched = true;
                    touchState.eventType = -1;
                }
            }
        }
    }
}
