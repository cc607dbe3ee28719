/*
 * Dialog dismiss handler that sets the upload fragment's dialogShown flag back to false. The flag
 * then reads false once the dialog has closed, however it was closed.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.content.DialogInterface;

public final class UploadIdDismissListener implements DialogInterface.OnDismissListener {
    public final FsUploadIdFragment fragment;

    public UploadIdDismissListener(FsUploadIdFragment fsUploadIdFragment) {
        this.fragment = fsUploadIdFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FsUploadIdFragment fsUploadIdFragment = this.fragment;
        fsUploadIdFragment.dialogShown = false;
    }
}
