/*
 * Opens the ID card camera screen from the fragment, passing position as an extra. It uses request
 * code 1000, so the result comes back to this fragment's activity-result handling.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity;

public final class OpenIdCardCameraTask implements Runnable {
    public final UploadIdCardFragment fragment;
    public final int position;

    public OpenIdCardCameraTask(UploadIdCardFragment uploadIdCardFragment, int i) {
        this.fragment = uploadIdCardFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = UploadIdCardFragment.DEFAULT_TYPE;
        Fragment fragment = this.fragment;
        fragment.getClass();
        // requireActivity throws IllegalStateException if the fragment is detached when the task
        // finally runs.
        Intent intent = new Intent(fragment.requireActivity(), FsIdCardCameraActivity.class);
        intent.putExtra("position", this.position);
        fragment.startActivityForResult(intent, 1000);
    }
}
