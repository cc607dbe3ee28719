/*
 * Click handler for PictureFragment's save dialog. It records the click with two analytics calls
 * and then, if the activity is still alive, requests storage permission with SaveImageRunnable as
 * the completion action. The position is never checked, so any item starts the same flow, and the
 * dialog is dismissed in every case.
 */
package com.torveria.duapp.common.ui.gallery;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.utils.DuStoragePermissionType;
import com.torveria.duapp.common.utils.RxPermissionsHelper;

import legacy.VersionTwoReporter;

import tracking.DataStatistics;

public final class SaveImageItemListener extends BottomListDialog.NoOpItemClickListener {
    @Override
    public final void onItemClick(int position) {
        // Tracking runs before the activity check, so the click is counted even when no save
        // starts.
        DataStatistics.trackClick("200200", "38", null);
        PictureFragment fragment = this.fragment;
        VersionTwoReporter.onEvent(fragment.getContext(), "previewPhoto", "version_1", "savePhoto");
        int index = PictureFragment.DEFAULT_INDEX;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {

            // The permission helper is bound to the fragment's current activity, which was just
            // checked to be non-null and not finishing.
            RxPermissionsHelper helper = new RxPermissionsHelper(activity);
            DuStoragePermissionType type = DuStoragePermissionType.MEDIA_ALL;
            // Storage write permission is only requested up to Android 10
            helper.addPermissions(Build.VERSION.SDK_INT > 29 ? new String[0]
                    : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
            // onComplete is set before requestAll so the save is already attached when the request
            // finishes.
            helper.onComplete = new SaveImageRunnable(fragment);
            helper.requestAll();
        }

        // This uses fragment.saveImageDialog, which PictureGestureListener built before showing
        // it.
        fragment.saveImageDialog.dismiss();
    }

    public SaveImageItemListener(PictureFragment fragment) {
        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
