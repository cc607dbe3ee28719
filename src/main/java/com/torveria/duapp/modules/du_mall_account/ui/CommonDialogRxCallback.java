/*
 * Pairs a button listener that dismisses the dialog with a transformer. The transformer runs
 * upstream work on the IO scheduler and delivers results on the Android main thread, so
 * subscribers may touch views.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import config.AppConfig2;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import scheduler.IoScheduler;

public final class CommonDialogRxCallback implements CommonDialog2.CommonDialogButtonListener, ObservableTransformer {
    @Override
    public Observable apply(Observable apiCall) {
        boolean enabled = AppConfig2.enabled;
        // observeOn affects only what follows it, so every emission reaches the subscriber on the
        // main thread whatever thread produced it.
        return apiCall.subscribeOn(IoScheduler.SCHEDULER).observeOn(MainThreadScheduler.getMainScheduler());
    }

    @Override
    public void onClick(CommonDialog2 commonDialog2) {
        int i = PaySettingActivity.DEFAULT_VALUE;
        // A null dialog is tolerated and simply ignored.
        if (commonDialog2 != null) {
            commonDialog2.dismiss();
        }
    }
}
