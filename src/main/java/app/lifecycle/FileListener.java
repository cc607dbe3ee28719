/*
 * Callback that receives either a file to process together with a context, or a context alone.
 */
package app.lifecycle;

import android.content.Context;

import java.io.File;

public interface FileListener {
    void handleFile(Context context, File file);

    void handleContext(Context context);
}
