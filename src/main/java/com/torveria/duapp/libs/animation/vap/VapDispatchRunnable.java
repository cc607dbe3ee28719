/*
 * Runs one of four unrelated tasks from a single Runnable class. The tasks are: report an error
 * from a VAP animation view, save a previewed ID card photo and close the preview screen with its
 * path, fire a player engine's stop callback, or keep probing the hosts of an auto-connect
 * manager. The code and target are fixed at construction and read once in run. Instances hold no
 * shared state, so each posted runnable acts on its own target only.
 */
package com.torveria.duapp.libs.animation.vap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.animation.AnimationListener2;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity;
import animation2.PeldalioPlayerEngine;
import okhttp.autoconnect.AutoConnectConfig;
import okhttp.autoconnect.AutoConnectManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpLog;

/**
 * Shared runnable: {@code type} selects which action is performed on {@code target}.
 */
public final class VapDispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run, and with it the class that target must be cast to.
     */
    public final int type;
    /**
     * Held as Object so one field serves every branch; run casts it for the chosen branch.
     */
    public final Object target;

    public VapDispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        String path = null;
        Object target = this.target;
        // type picks the action and the matching target class: 0 a VapEngine, 1 a
        // FsIdCardPhotoPreviewActivity, 2 a PeldalioPlayerEngine, any other value an
        // AutoConnectManager. A mismatched target throws ClassCastException.
        switch (type) {
            case 0:
                {
                    VapEngine vapEngine = (VapEngine) target;
                    DuAnimationView duAnimationView = vapEngine.animationView;
                    // Listeners are told before the work process callback, and all of them receive
                    // onError with no error object.
                    for (AnimationListener2 listener : duAnimationView.getAnimationListeners()) {
                        listener.onError(null);
                    }
                    duAnimationView.getMWorkProcessCallback().notifyError(null);
                    return;
                }
            case 1:
                {
                    // Save the previewed photo into the public pictures folder and return its path
                    FsIdCardPhotoPreviewActivity activity = (FsIdCardPhotoPreviewActivity) target;
                    // With no drawable, nothing happens: no file is written, no result is set and
                    // the activity stays open. A drawable that is not a BitmapDrawable throws
                    // ClassCastException at the cast below.
                    if (activity.photoView.getDrawable() != null) {
                        Bitmap bitmap = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
                        File dir;
                        if (TextUtils.isEmpty(null)) {
                            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                    "duapp");
                        } else {
                            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                    null);
                        }
                        save: {
                            // If the folder is missing and mkdirs fails, the write is skipped and
                            // path stays null. That null is still returned as the result below.
                            if (dir.exists() || dir.mkdirs()) {
                                // The name has second resolution, so two saves within the same
                                // second produce the same file name. FileOutputStream then
                                // replaces the earlier file.
                                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                File file = new File(new StringBuilder()
                                        .append(dir.getPath()).append(File.separator).append("IMG_").append(timeStamp).append(".jpg").toString());
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // The bitmap is compressed at full JPEG quality into memory
                                    // first. The file then receives it in a single write.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    FileOutputStream fileStream = new FileOutputStream(file);
                                    try {
                                        fileStream.write(stream.toByteArray());
                                    } finally {
                                        // Closing in finally releases the file even when write
                                        // throws. Any IOException from opening, writing or closing
                                        // lands in the catch below.
                                        fileStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // An empty path marks a failed write, distinct from the null
                                    // left when the folder can't be made. Breaking out skips the
                                    // media scan, but the activity is still finished with a
                                    // result.
                                    path = "";
                                    break save;
                                }
                                // The scan broadcast runs only after a successful write, so a
                                // partly written file is never announced.
                                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                scanIntent.setData(Uri.fromFile(file));
                                activity.sendBroadcast(scanIntent);
                                path = file.getPath();
                            }
                        }
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("path", path);
                        // -1 is Activity.RESULT_OK. It is sent in all three outcomes: a real path,
                        // an empty path or null.
                        activity.setResult(-1, resultIntent);
                        // Passing 0 for both animations closes the screen without a transition.
                        activity.overridePendingTransition(0, 0);
                        ActivityAop.onPreFinish(activity,
                                "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity",
                                "savePicture");
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    // stopCallback is optional; when it is null this branch does nothing.
                    Function0<Unit> onEnd = ((PeldalioPlayerEngine) target).animationView.getMWorkProcessCallback().stopCallback;
                    if (onEnd != null) {
                        onEnd.invoke();
                    }
                    return;
                }
            default:
                {
                    AutoConnectManager manager = (AutoConnectManager) target;
                    try {
                        // Each config's host is probed for as long as it still wants connections
                        // (isConnectable) and the probe succeeds. Because of &&, no probe goes out
                        // once isConnectable is false. One exception stops all remaining configs
                        // and is logged with level 6.
                        for (AutoConnectConfig config : manager.configs) {
                            while (manager.isConnectable(config.keepIdle, config.maxStream, config.host)
                                    && manager.probeHost(config.host, config.path)) {
                            }
                        }
                    } catch (Throwable e) {
                        OkHttpLog.log(6, "AutoOkHttpConnection", e);
                    }
                    return;
                }
        }
    }
}
