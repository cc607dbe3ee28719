/*
 * Runnable that opens FsIdCardCameraActivity from the fragment's host activity, passing the stored
 * position as the "position" extra. It starts the activity for a result under request code 1000,
 * which is the code that result comes back with.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.content.Intent;

public final class CameraLaunchTask implements Runnable {
    public final FsUploadIdFragment fragment;
    public final int position;

    public CameraLaunchTask(FsUploadIdFragment fsUploadIdFragment, int position) {
        this.fragment = fsUploadIdFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        FsUploadIdFragment fsUploadIdFragment = this.fragment;
        int position = this.position;
        Intent intent = new Intent(fsUploadIdFragment.getActivity(), FsIdCardCameraActivity.class);
        intent.putExtra("position", position);
        fsUploadIdFragment.startActivityForResult(intent, 1000);
    }
}
