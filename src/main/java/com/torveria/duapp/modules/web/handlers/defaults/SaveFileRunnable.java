/*
 * Downloads a url into the public Downloads directory under the given name and refuses names that
 * would land outside it. The outcome reaches the SaveFileHandler either at once as -1 or later
 * through SaveFileDownloadListener.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.downloader.DuDownloader;

import java.io.File;
import java.io.IOException;

/**
 * 将文件下载到系统公共下载目录
 */
public final class SaveFileRunnable implements Runnable {
    public final Context context;
    public final String url;
    public final String fileName;
    public final SaveFileHandler handler;

    public SaveFileRunnable(SaveFileHandler handler, Context context, String url, String fileName) {
        this.handler = handler;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The context must be an Activity; anything else makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        File saveFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!isInsideDirectory(saveFile, fileName)) {
            handler.onSaveResult(-1);
            return;
        }
        SaveFileDownloadListener listener = new SaveFileDownloadListener(activity, handler, saveFile, fileName);
        DuDownloader.download(url, saveFile, fileName, false, listener);
    }

    /**
     * Compares canonical paths with a trailing separator. In /sdcard/Download, the name "a.pdf"
     * passes, while "../a.pdf" resolves to /sdcard/a.pdf and fails. The separator also stops a
     * sibling such as /sdcard/Download2 from matching as a prefix.
     */
    private static boolean isInsideDirectory(File dir, String name) {
        if (name == null || name.length() == 0) {
            // A null or empty name is accepted without resolving any path.
            return true;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
