package com.torveria.duapp.common.photo;

import android.os.Build;

import com.torveria.duapp.common.dialog.BottomListDialog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import legacy.VersionTwoReporter;
import permission.rx.PermissionRequester;
import rx.android.scheduler.MainThreadScheduler;
import tracking.DataStatistics;

public final class SavePhotoOptionListener extends BottomListDialog.NoOpItemClickListener {
    public final PhotoActivity activity;
    public final BottomListDialog dialog;
    public final String imageUrl;

    public SavePhotoOptionListener(BottomListDialog bottomListDialog, PhotoActivity photoActivity, String str) {
        this.dialog = bottomListDialog;
        this.activity = photoActivity;
        this.imageUrl = str;
    }

    @Override
    public final void onItemClick(int i2) {
        // Both tracking calls fire on every click, even when the activity is finishing.
        DataStatistics.trackClick("200200", "38", null);
        VersionTwoReporter.onEvent(this.activity, "previewPhoto", "version_1", "savePhoto");
        PhotoActivity photoActivity = this.activity;
        if (!photoActivity.isFinishing()) {
            // Above API 29 the permission list is empty and the permission step is skipped.
            // Otherwise the stream has to pass StoragePermissionPredicate before saving. Decoding
            // and saving run on the io scheduler, and results are observed on the main thread.
            int i3 = Build.VERSION.SDK_INT;
            // Storage permissions are only requested up to API 29
            String[] plus = ArraysKt.plus(i3 > 29 ? new String[0] : new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, i3 > 29 ? new String[0] : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            (true ^ (plus.length == 0) ? new PermissionRequester(photoActivity).request(Arrays.copyOf(plus, plus.length)).filter(StoragePermissionPredicate.INSTANCE) : Observable.just(true)).observeOn(Schedulers.io()).map(new PhotoSaveMapper(this.imageUrl)).observeOn(MainThreadScheduler.getMainScheduler()).subscribe(SaveSuccessConsumer.INSTANCE, SaveErrorConsumer.INSTANCE);
        }
        // The dialog is dismissed whether or not a save was started.
        this.dialog.dismiss();
    }
}
