/*
 * Saves the media behind a QaPhotoListener, choosing by its fields. With originSafeUrl set, it
 * saves the image and downloads the video to Pictures with a progress dialog. Otherwise a set
 * effectFile starts the media SDK load. When neither is set, the watermarked or plain image is
 * saved through DuImage.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.stream.MediaSdkManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.liulishuo.okdownload.DownloadTask;
import downloader.DU;

public final class SaveMediaRunnable implements Runnable {
    public final FragmentActivity activity;
    public final QaPhotoListener listener;

    public SaveMediaRunnable(AppCompatActivity appCompatActivity, QaPhotoListener qaPhotoListener) {
        this.listener = qaPhotoListener;
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QaPhotoListener qaPhotoListener2 = this.listener;
        Context context = this.activity;
        // The fields are checked in order, so a non-empty originSafeUrl wins over effectFile.
        if (qaPhotoListener2.originSafeUrl.length() > 0) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            // The image at url is saved as well as the video below.
            DuImage.Companion.downloadImage(qaPhotoListener2.url, new QaPhotoListener$saveImageOnly$1(appCompatActivity, qaPhotoListener2), new QaPhotoListener$saveImageOnly$2(qaPhotoListener2));
            String videoUrl = qaPhotoListener2.originSafeUrl;

            DownloadPieProgressDialog dialog = new DownloadPieProgressDialog();
            // One-slot array handed to the listener before the task exists; the slot is set once
            // downloadToDir returns.
            DownloadTask[] downloadTaskArr = new DownloadTask[1];
            DownloadProgressListener progressListener = new DownloadProgressListener(dialog, appCompatActivity, downloadTaskArr);
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            DownloadTask downloadTask;
            // If Pictures cannot be created, no download starts and the slot stays null, so no end
            // message appears.
            if (!picturesDir.exists() && !picturesDir.mkdirs()) {
                downloadTask = null;
            } else {
                String timeName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // This File must match the directory and name passed to downloadToDir, because the
                // scan broadcast uses it.
                File file = new File(picturesDir.getPath() + File.separator + "VIDEO_" + timeName + ".mp4");
                downloadTask = DU.downloadToDir(videoUrl, picturesDir.getPath(), "VIDEO_" + timeName + ".mp4", new MediaScanningDownloadListener(progressListener, file, appCompatActivity));
            }
            downloadTaskArr[0] = downloadTask;
        } else if (qaPhotoListener2.effectFile.length() > 0) {
            Context applicationContext = context.getApplicationContext();
            MediaSdkManager.instance.initVeSo(applicationContext, new QaPhotoListener$startSaveImg$1$1((AppCompatActivity) context, qaPhotoListener2), new QaPhotoListener$startSaveImg$1$2(qaPhotoListener2));
        } else {
            String str3 = qaPhotoListener2.watermarkUrl;
            // An empty watermark URL falls back to the plain url.
            if (str3.length() == 0) {
                str3 = qaPhotoListener2.url;
            }
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            DuImage.Companion.downloadImage(str3, new QaPhotoListener$saveImageOnly$1(appCompatActivity, qaPhotoListener2), new QaPhotoListener$saveImageOnly$2(qaPhotoListener2));
        }
    }
}
