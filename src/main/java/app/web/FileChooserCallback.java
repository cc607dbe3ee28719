/*
 * Handles the activity result for request code 100 on behalf of a web file chooser. The path of
 * the first picked image becomes a file Uri, which goes to the pending filePathCallback held by
 * FileChooserHolder; any other outcome delivers null. The callback is cleared after delivery, so
 * each pending request is answered once.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.torveria.duapp.libs.web.ActivityResultHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.web.util.FileChooserHolder;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FileChooserCallback implements ActivityResultHandler {
    public final FileChooserHolder host;

    @Override
    public int getRequestCode() {
        return 100;
    }

    public FileChooserCallback(FileChooserHolder fileChooserHolder) {
        this.host = fileChooserHolder;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent, @Nullable JsBridgeCallback jsBridgeCallback) {
        FileChooserHolder host = this.host;
        // -1 is Activity.RESULT_OK; only a successful result that carries an existing file counts,
        // so a cancelled pick, an empty list or a missing file falls through to the null answer.
        if (intent != null && i2 == -1) {
            List imageList = intent.getParcelableArrayListExtra("imageList");
            ImageItem item = imageList == null || imageList.isEmpty() ? null : (ImageItem) imageList.get(0);
            String path = item != null ? item.path : null;
            File file = path != null ? new File(path) : null;
            if (file != null && file.exists()) {
                Uri[] uris = {Uri.fromFile(file)};
                ValueCallback callback = host.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(uris);
                }
                // After a success the callback is already null here, so the code below sends
                // nothing more.
                host.filePathCallback = null;
            }
        }
        // No usable selection: report an empty result to the pending chooser
        ValueCallback callback = host.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        host.filePathCallback = null;
    }
}
