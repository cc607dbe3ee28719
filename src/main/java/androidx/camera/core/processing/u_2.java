/*
 * A Runnable with three deferred actions chosen by an integer tag. Tag 0 calls a surface edge's
 * static helper. Tag 1 empties a mounting manager's component registry and logs that its surface
 * was stopped. Any other tag restores a dialog's saved window animations.
 */
package androidx.camera.core.processing;

import android.view.Window;

import com.torveria.duapp.hawk.render.mounting.ComponentRegistry;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2;
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog;

import action.AppLogBridge;

public final class u_2 implements Runnable {
    public final int b;
    public final Object c;

    public u_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        int i = this.b;
        if (i != 0) {
            if (i != 1) {
                MallBaseDialog.MallBaseCompatDialog mallBaseCompatDialog = (MallBaseDialog.MallBaseCompatDialog) this.c;
                Window window = mallBaseCompatDialog.getWindow();
                if (window != null) {
                    // Puts back the animation resource kept in savedWindowAnimations; when the
                    // dialog has no window, nothing happens.
                    window.setWindowAnimations(mallBaseCompatDialog.savedWindowAnimations);
                    return;
                }
                return;
            }
            SurfaceMountingManager2 surfaceMountingManager2 = (SurfaceMountingManager2) this.c;
            ComponentRegistry hookComponentRegistry = surfaceMountingManager2.viewRegistry;
            // Both maps are emptied, dropping every component and stack held for this surface
            // before the stop is logged.
            hookComponentRegistry.componentsById.clear();
            hookComponentRegistry.stacksById.clear();
            AppLogBridge.logErrorWithTag("SurfaceMountingManager", "Surface [" + surfaceMountingManager2.surfaceId + "] was stopped on HWSurfaceMountingManager.");
            return;
        }
        SurfaceEdge.b((SurfaceEdge) this.c);
    }
}
