/*
 * For any error delivered to it, clears the fragment's front ID card image. The throwable itself
 * is ignored, so every failure resets the front side the same way.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import androidx.core.util.Consumer;

public final class ErrorConsumer implements Consumer {
    public final UploadIdCardFragment fragment;

    public ErrorConsumer(UploadIdCardFragment uploadIdCardFragment) {
        this.fragment = uploadIdCardFragment;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        UploadIdCardFragment uploadIdCardFragment = this.fragment;
        int i = UploadIdCardFragment.DEFAULT_TYPE;
        uploadIdCardFragment.clearIdCardFront();
    }
}
