package update.impl;

import android.content.Context;

import app.dialog.util.ActivityStack;
import app.dialog.util.UpdateConfig;
import app.update.FileCreator;

import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

/**
 * The default file creator: update_&lt;version&gt;.apk in the app's external cache folder "update"
 * (the internal cache when there is no external one).
 */
public final class DefaultFileCreator extends FileCreator {

    @Override
    public File createFile(Update update, UpdateConfig config) {
        Context context = ActivityStack.INSTANCE.context;
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(new File(cache, "update"), "update_" + update.getVersionName() + ".apk");
    }
}
