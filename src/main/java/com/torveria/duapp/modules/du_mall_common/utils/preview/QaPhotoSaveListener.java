/*
 * Saves the current QA photo when an item in a bottom list dialog is tapped. If the listener's
 * origin URL is non-empty, it builds a SaveMediaRunnable and gives it to an RxPermissionsHelper as
 * its completion step. The helper then requests storage write access where the platform still
 * needs it. The dialog is dismissed whether or not anything is saved.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.utils.DuStoragePermissionType;
import com.torveria.duapp.common.utils.RxPermissionsHelper;

public final class QaPhotoSaveListener extends BottomListDialog.NoOpItemClickListener {
    public final FragmentActivity activity;
    public final BottomListDialog dialog;
    public final QaPhotoListener listener;

    public QaPhotoSaveListener(QaPhotoListener listener, AppCompatActivity activity, BottomListDialog dialog) {
        this.listener = listener;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int i2) {
        QaPhotoListener qaPhotoListener = this.listener;
        final String str = qaPhotoListener.originUrl;
        if (str.length() != 0) {
            final SaveMediaRunnable saveMediaRunnable = new SaveMediaRunnable((AppCompatActivity) this.activity, qaPhotoListener);
            // Every kind of media uses MEDIA_ALL, which needs write access only up to Android 10
            DuStoragePermissionType type = qaPhotoListener.url.length() > 0 ? DuStoragePermissionType.MEDIA_ALL : DuStoragePermissionType.MEDIA_ALL;
            // Above API 29 the array is empty, so no runtime permission is requested before the
            // save.
            String[] a = Build.VERSION.SDK_INT > 29 ? new String[0] : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            RxPermissionsHelper rxPermissionsHelper = new RxPermissionsHelper(this.activity);
            rxPermissionsHelper.addPermissions(a, null);
            // Set before requestAll so the save runnable is already in place as the completion
            // step when the request finishes.
            rxPermissionsHelper.onComplete = saveMediaRunnable;
            rxPermissionsHelper.requestAll();
        }
        // Outside the branch, so the dialog also closes when the origin URL is empty, and it does
        // not wait for the permission request to finish.
        this.dialog.dismiss();
    }
}
