/*
 * Creates, on first use, one process-wide holder of the system clipboard service and copies plain
 * text into it, logging the error instead of throwing when setting the clip fails.
 */
package com.torveria.duapp.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.log2.AppLogger;

public final class ClipboardUtils {
    public ClipboardManager clipboardManager;
    public static volatile ClipboardUtils instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
     * check stops two threads that both saw null from each creating an instance. Once the instance
     * exists, the context argument is ignored.
     */
    public static ClipboardUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardUtils.class) {
                if (instance == null) {
                    ClipboardUtils clipboardUtils = new ClipboardUtils();
                    context = context.getApplicationContext();
                    clipboardUtils.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    instance = clipboardUtils;
                }
            }
        }
        return instance;
    }

    public final void copyText(String label, String text) {
        ClipData clipData = ClipData.newPlainText(label, text);
        try {
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            AppLogger.tag("clipboard").exception(e);
        }
    }
}
