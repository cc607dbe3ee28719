/*
 * Deferred task posted by TencentShareManager.shareMedia that runs a Qzone share. It passes the
 * prepared bundle and the builder's publish flag to shareToQzone, which calls publishToQzone when
 * the flag is set and shareToQzone otherwise.
 */
package com.torveria.duapp.modules.share;

import android.os.Bundle;

import qzone.QzoneBundleBuilder;

public final class QzoneShareRunnable implements Runnable {
    public final TencentShareManager manager;
    public final Bundle bundle;
    public final QzoneBundleBuilder params;

    public QzoneShareRunnable(TencentShareManager manager, Bundle bundle, QzoneBundleBuilder params) {
        this.manager = manager;
        this.bundle = bundle;
        this.params = params;
    }

    @Override
    public final void run() {
        TencentShareManager manager = this.manager;
        Bundle params = this.bundle;
        boolean hasPublish = this.params.publish;
        manager.shareToQzone(params, hasPublish);
    }
}
