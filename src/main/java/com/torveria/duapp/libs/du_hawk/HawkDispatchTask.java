/*
 * Runs one of two small UI actions chosen by taskId. Id 0 turns on CPU affinity for the UI thread
 * and queues a CpuAffinityTask on the shared pool; any other id hides the floating view when one
 * exists.
 */
package com.torveria.duapp.libs.du_hawk;

import android.view.View;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.hawk.runtime.HawkGlobalConfig;
import com.torveria.duapp.libs.seller_common.floating.FloatingViewManager;

public final class HawkDispatchTask implements Runnable {
    public final int taskId;

    public HawkDispatchTask(int i) {
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 enables CPU affinity on the UI thread, any other id hides the floating view
        switch (this.taskId) {
            case 0:
                try {
                    // The flag is set before the task is queued; if anything here throws, the
                    // throwable is swallowed and the task may not be queued.
                    HawkGlobalConfig.INSTANCE.setCpuAffinityEnableOnUiThread(true);
                    Hawk.INSTANCE.getClass();
                    DuThreadPool.execute(new CpuAffinityTask());
                    break;
                } catch (Throwable unused) {
                }
                break;
            default:
                View view = FloatingViewManager.floatingView;
                if (view != null) {
                    // 8 is View.GONE, so the view stops taking layout space as well as drawing.
                    view.setVisibility(8);
                    break;
                }
                break;
        }
    }
}
