/*
 * A background service that downloads an APK through the system DownloadManager and, when the
 * download completes, starts a VIEW intent for it with the package-archive MIME type.
 * onStartCommand reads version and downloadUrl from the intent extras, builds the file name,
 * deletes any old copy, enqueues the download and registers a DownloadReceiver. The receiver
 * rebuilds the path from downloadDirectory and fileName, starts the intent and stops the service;
 * onDestroy then unregisters the receiver.
 */
package com.torveria.duapp.common.helper;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import app.file.FileUtils;
import app.log2.AppLogger;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.common.utils.ToastUtils;

import java.io.File;

public class UpdateService extends Service {
    /**
     * Set in onStartCommand and read later by DownloadReceiver, so a start command must come
     * before the completion broadcast.
     */
    public String downloadDirectory;
    public DownloadManager downloadManager;
    /**
     * At most one receiver is kept: each start command unregisters the previous receiver before
     * registering a new one.
     */
    public DownloadReceiver downloadReceiver;
    public String fileName;

    public final class DownloadReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // The receiver is also registered for notification clicks, but only the completion
            // action builds the intent; any other action is ignored.
            if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setFlags(268435456);
                String str = UpdateService.this.downloadDirectory + UpdateService.this.fileName;
                File file = new File(str);
                AppLogger.info("logYb", "apkPath->" + file.getAbsolutePath());
                // From API 24 the file is exposed as a content URI from FileProvider, under an
                // authority made of the package name followed by .fileProvider. Older versions use
                // a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent2.addFlags(1);
                    intent2.setDataAndType(FileProvider.getUriForFile(UpdateService.this, UpdateService.this.getPackageName() + ".fileProvider", file), "application/vnd.android.package-archive");
                } else {
                    intent2.setDataAndType(Uri.fromFile(new File(str)), "application/vnd.android.package-archive");
                }
                UpdateService.this.startActivity(intent2);
                // Stopping the service leads to onDestroy, which unregisters this receiver.
                UpdateService.this.stopSelf();
            }
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        DownloadReceiver downloadReceiver = this.downloadReceiver;
        if (downloadReceiver != null) {
            // Unregisters only if a receiver was created, because unregistering an unknown
            // receiver throws IllegalArgumentException.
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A null intent skips all work. getExtras() is used without a null check, so the intent
        // must carry extras.
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            String version = extras.getString("version");
            String downloadUrl = extras.getString("downloadUrl");
            this.downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
            // With version "1.2.3", fileName is the app's string resource followed by
            // "_1.2.3.apk".
            this.fileName = getResources().getString(2131755120) + "_" + version + ".apk";
            File file = new File(this.downloadDirectory + this.fileName);
            AppLogger.info("logYb", "path----->" + file.getAbsolutePath());
            // Deleting an existing file at this path leaves the path that the receiver later opens
            // free for this download.
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
            this.downloadManager = (DownloadManager) getSystemService("download");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setAllowedNetworkTypes(3);
            int sdkInt = Build.VERSION.SDK_INT;
            request.setNotificationVisibility(1);
            request.setTitle("ExampleShop");
            request.setVisibleInDownloadsUi(true);
            // The destination must equal downloadDirectory plus fileName, because the receiver
            // opens that path instead of asking DownloadManager for the file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);
            try {
                this.downloadManager.enqueue(request);
                if (this.downloadReceiver != null) {
                    unregisterReceiver(this.downloadReceiver);
                }
                this.downloadReceiver = new DownloadReceiver();
                // From API 33, registration goes through ReceiverRegistrar; older versions call
                // registerReceiver directly.
                if (sdkInt >= 33) {
                    ReceiverRegistrar.registerReceiver(this, this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                    ReceiverRegistrar.registerReceiver(this, this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED"));
                } else {
                    registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                    registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED"));
                }
                ToastUtils.showToast("后台下载中...");
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error("UpdateService", "can't get downloads provider", e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
