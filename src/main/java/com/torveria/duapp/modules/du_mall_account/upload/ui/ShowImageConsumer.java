/*
 * When a bitmap arrives, shows the fragment's front delete icon. The icon is shown only while the
 * fragment is alive, so a late delivery never touches views of a dead fragment. The bitmap's
 * contents are not used.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import app.safety.SafetyUtil;

public final class ShowImageConsumer implements Consumer {
    public final UploadIdCardFragment fragment;

    public ShowImageConsumer(UploadIdCardFragment uploadIdCardFragment) {
        this.fragment = uploadIdCardFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int i = UploadIdCardFragment.DEFAULT_TYPE;
        UploadIdCardFragment uploadIdCardFragment = this.fragment;
        uploadIdCardFragment.getClass();
        if (SafetyUtil.isSupportFragmentAlive(uploadIdCardFragment)) {
            uploadIdCardFragment.frontDeleteIcon.setVisibility(0);
        }
    }
}
