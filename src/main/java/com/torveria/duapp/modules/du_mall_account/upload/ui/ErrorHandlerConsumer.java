/*
 * For any error delivered to it, clears the fragment's back ID card image. The throwable itself is
 * ignored, so every failure resets the back side the same way.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import androidx.core.util.Consumer;

public final class ErrorHandlerConsumer implements Consumer {
    public final UploadIdCardFragment fragment;

    public ErrorHandlerConsumer(UploadIdCardFragment uploadIdCardFragment) {
        this.fragment = uploadIdCardFragment;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        UploadIdCardFragment uploadIdCardFragment = this.fragment;
        int i = UploadIdCardFragment.DEFAULT_TYPE;
        uploadIdCardFragment.clearIdCardBack();
    }
}
