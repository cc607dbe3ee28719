/*
 * Shows a captured ID card photo whose file path comes from the path extra, and lets the user
 * accept it or go back. The onCreate body, run through the timing wrapper, sets the layout and
 * starts an Observable that runs on an IO thread and delivers to a BitmapPreviewObserver on the
 * main thread. It keeps that observer so onDestroy can dispose it. Pressing back deletes the photo
 * file and finishes the screen.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetec.seller.R;
import com.torveria.duapp.common.base.delegate.tasks.net.SwitchStateChangeListener;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.update.dialog.PermissionClickListener;
import com.torveria.duapp.common.helper.update.dialog.ScanCodeClickListener;

import app.file.FileUtils;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import io.reactivex.Observable;
import rx.android.scheduler.MainThreadScheduler;

public class FsIdCardPhotoPreviewActivity extends AppCompatActivity {
    public static final int DEFAULT_PREVIEW_INDEX = 0;
    public ImageView photoView;
    public String photoPath;
    public io.reactivex.observers.DisposableObserver<Object> loadObserver;

    // Body of onCreate, run by the woven onCreate
    public static void createHook(FsIdCardPhotoPreviewActivity activity, Bundle bundle) {
        activity.super$onCreate(bundle);
        activity.setContentView(2131492973);
        // May be null when the extra is absent; deletePhoto then fails inside its try and only
        // prints the stack trace.
        activity.photoPath = activity.getIntent().getStringExtra("path");
        activity.photoView = activity.findViewById(R.id.photo);
        BitmapPreviewObserver previewObserver = new BitmapPreviewObserver(activity);
        // Subscribing on Schedulers.io keeps the load off the main thread, and observing on the
        // main scheduler delivers its results on the main thread.
        Observable.create(new SwitchStateChangeListener(activity)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getMainScheduler()).subscribe(previewObserver);
        // Kept so onDestroy can dispose it and stop delivery to a destroyed screen.
        activity.loadObserver = previewObserver;
        activity.findViewById(R.id.fl_done).setOnClickListener(new PermissionClickListener(activity, 1));
        activity.findViewById(R.id.fl_back).setOnClickListener(new ScanCodeClickListener(activity, 2));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Going back discards the capture, so the photo file is removed instead of being left on
        // disk.
        this.deletePhoto();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        io.reactivex.observers.DisposableObserver<Object> observer = this.loadObserver;
        if (observer != null) {
            observer.dispose();
        }

    }

    public final void deletePhoto() {
        try {
            // Any failure, including a null path that makes new File throw, is caught, so the
            // screen still finishes.
            FileUtils.deleteFile(new File(this.photoPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityAop.onPreFinish(this,
                "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity", "deletePhoto");
        this.finish();
    }

    // Body of onStart, run by the woven onStart
    public static void startHook(FsIdCardPhotoPreviewActivity activity) {
        activity.super$onStart();
    }

    // Body of onResume, run by the woven onResume
    public static void resumeHook(FsIdCardPhotoPreviewActivity activity) {
        activity.super$onResume();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FsIdCardPhotoPreviewActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        FsIdCardPhotoPreviewActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        FsIdCardPhotoPreviewActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
