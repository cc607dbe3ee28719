/*
 * Records on the activity whether module setup succeeded. Success sets initialized to true. An
 * error reports the message with a retry flag and sets initialized to false. Each callback
 * overwrites the flag, so it always shows the latest outcome, and code that reads it before any
 * callback sees the activity's own initial value.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.fenriria.listener.FenririaListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScanFenririaStatusListener extends FenririaListener {
    public final DuScanCodeActivity activity;

    public ScanFenririaStatusListener(DuScanCodeActivity duScanCodeActivity) {
        this.activity = duScanCodeActivity;
    }

    @Override // com.torveria.duapp.libs.fenriria.listener.FenririaListener
    public final void onError(@NotNull String str) {
        HashMap hashMap = new HashMap();
        // Null is turned into an empty string so that the report map never holds a null message.
        if (str == null) {
            str = "";
        }
        hashMap.put("msg", str);
        hashMap.put("isRetry", String.valueOf(1));
        BM.identify().report("scan_init_fenriria_error_info", hashMap);
        this.activity.initialized = false;
    }

    @Override // com.torveria.duapp.libs.fenriria.listener.FenririaListener
    public final void onSuccess(@NotNull List<String> list, @NotNull List<FenririaEntry> entries) {
        this.activity.initialized = true;
    }
}
