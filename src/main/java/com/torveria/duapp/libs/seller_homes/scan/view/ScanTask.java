/*
 * Runnable with two jobs chosen by kind. Kind 0 clears the fragment's permissionRequested flag and
 * then runs the granted action. Any other kind reports an export failure through
 * ParallelExportImpl.dispatchExportFailed with the stored report info.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import com.torveria.media.export.ParallelExportImpl;
import com.torveria.media.report.ExportReportInfo;

import kotlin.jvm.functions.Function0;

public final class ScanTask implements Runnable {
    public final int kind;
    /**
     * The fragment when kind is 0 and the exporter otherwise; second is the matching action or
     * report info.
     */
    public final Object first;
    public final Object second;

    public ScanTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
                DuScanCodeFragmentImpl fragment = (DuScanCodeFragmentImpl) this.first;
                Function0 onGranted = (Function0) this.second;
                // The flag is cleared before the action runs, so anything the action checks
                // already sees no request pending.
                fragment.permissionRequested = false;
                onGranted.invoke();
                return;
            default:
                ParallelExportImpl.dispatchExportFailed((ParallelExportImpl) this.first, (ExportReportInfo) this.second);
                return;
        }
    }
}
