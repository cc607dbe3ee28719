package com.torveria.duapp.common.helper.update;

import android.content.Context;

import app.dialog.util.UpdateConfig;
import app.update.FileCreator;

import com.torveria.duapp.libs.update.model.Update;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import java.io.File;

/**
 * The file creator of the app's configs: du_&lt;buildNumber&gt;.apk in the app's files folder
 * "apk"; with deleteExpireApk (the "appUpdate" config), packages of other versions there are
 * deleted first.
 */
public final class UpdateParser extends FileCreator {
    public static boolean deleteExpireApk = true;

    @Override
    public File createFile(Update update, UpdateConfig config) {
        Context context = DuDCGlobal.getContext();
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        File target = new File(dir, "du_" + update.getBuildNumber() + ".apk");
        File[] old = dir.listFiles();
        if (deleteExpireApk && old != null) {
            for (File file : old) {
                if (file.getName().endsWith(".apk") && !file.equals(target)) {
                    file.delete();
                }
            }
        }
        return target;
    }
}
