/*
 * Works as a dialog button listener that only dismisses the dialog. It is also an Rx transformer
 * that moves upstream subscription onto the IO scheduler. Two static helpers sit alongside.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import java.util.HashMap;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import config.AppConfig2;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import scheduler.IoScheduler;

public final class CommonDialogNoOpCallback implements CommonDialog2.CommonDialogButtonListener, ObservableTransformer {
    /**
     * Puts the pair into the given map, then returns a new, empty StringBuilder that is unrelated
     * to the map.
     */
    public static StringBuilder putIntoMap(String str, String str2, HashMap hashMap) {
        hashMap.put(str, str2);
        return new StringBuilder();
    }

    /**
     * In Java, throw null raises a NullPointerException, so this method never returns normally.
     */
    public static void throwNullPointer() {
        throw null;
    }

    @Override
    public Observable apply(Observable apiCall) {
        boolean enabled = AppConfig2.enabled;
        return apiCall.subscribeOn(IoScheduler.SCHEDULER);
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
