/*
 * Keeps the PopHolder it is built with; dismiss writes a dismissal line to the log under the
 * "PopManager" tag.
 */
package com.torveria.duapp.common.pop.manager;

import androidx.fragment.app.FragmentActivity;

import app.log2.AppLogger;

public final class PopDismissHelper {

    public final PopHolder popHolder;

    public PopDismissHelper(PopHolder popHolder, PopManager popManager, FragmentActivity fragmentActivity) {
        this.popHolder = popHolder;
    }

    public final void dismiss() {
        this.popHolder.getClass();
        AppLogger.tag("PopManager").log("弹窗dismiss了 taskId = null popId = null");
        throw null;
    }
}
