/*
 * Runs one of two deferred calls, chosen by kind: 0 passes target as a String to
 * MiniBBridgeModule.setRnCurPage, and any other value passes it as a BaseVideoRecordImpl to
 * dispatchComplete. A target of the wrong type throws ClassCastException when run.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.torveria.media.record.BaseVideoRecordImpl;

public final class CallbackDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackDispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MiniBBridgeModule.setRnCurPage((String) obj);
                return;
            default:
                BaseVideoRecordImpl.dispatchComplete((BaseVideoRecordImpl) obj);
                return;
        }
    }
}
