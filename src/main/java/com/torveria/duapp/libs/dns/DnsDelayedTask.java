/*
 * Runs one of two deferred jobs chosen by type. Type 0 reruns a raw DNS query for a DnsRecord on a
 * DuRealDns with the config's local pre-time, and logs any throwable instead of letting it escape.
 * Any other type shows an InputPopupWindow for a QsnDetailBaseDialog. The meaning of target and
 * arg depends on type, and a mismatch throws ClassCastException.
 */
package com.torveria.duapp.libs.dns;

import android.graphics.drawable.ColorDrawable;

import app.activity.fix.PopupWindowWrapper;

import com.torveria.duapp.libs.dns.utils.DuDnsLogger;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailBaseDialog;

import popup.InputPopupWindow;

public final class DnsDelayedTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public DnsDelayedTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object obj = arg;
        Object obj2 = target;
        switch (type) {
            case 0:
                DuRealDns duRealDns = (DuRealDns) obj2;
                DnsRecord dnsRecord = (DnsRecord) obj;
                try {
                    DuRealDns.rawQuery(duRealDns, dnsRecord, duRealDns.config.getLocalPreTime2(), 60);
                } catch (Throwable throwable) {
                    DuDnsLogger.logError("DuRealDns", "rawQuery", throwable);
                }
                break;
            default:
                int i = QsnDetailBaseDialog.defaultValue;
                QsnDetailBaseDialog qsnDetailBaseDialog = (QsnDetailBaseDialog) obj2;
                // A destroyed dialog skips the popup entirely.
                if (!LifecycleExtensionKt.isDestroyed(qsnDetailBaseDialog)) {
                    InputPopupWindow inputPopupWindow = (InputPopupWindow) obj;
                    // A null window token means the content view is not attached to a window yet.
                    // In that case, or if the popup is already showing, nothing is shown.
                    if (!inputPopupWindow.isShowing() && inputPopupWindow.contentView.getWindowToken() != null) {
                        inputPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        PopupWindowWrapper.showPopupSafely(inputPopupWindow, inputPopupWindow.contentView, 0, 0, 0);
                        break;
                    }
                }
                break;
        }
    }
}
