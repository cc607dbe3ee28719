/*
 * Runnable wrapper that passes the stored context and directory to HprofUploader.clearPreHprofDir,
 * so the clearing can be queued on any executor or handler.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import java.io.File;

public final class CacheClearTask implements Runnable {
    public final Context context;
    public final File cacheDir;
    public final HprofUploader helper;

    public CacheClearTask(Context context, HprofUploader helper, File cacheDir) {
        this.helper = helper;
        this.context = context;
        this.cacheDir = cacheDir;
    }

    @Override
    public final void run() {
        helper.clearPreHprofDir(context, cacheDir);
    }
}
