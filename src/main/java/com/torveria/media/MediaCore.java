package com.torveria.media;

import android.content.Context;

import com.torveria.media.camera.Facing;
import com.torveria.media.editor.VideoEditor;
import com.torveria.media.editor.VideoEditorImpl;
import com.torveria.media.export.VideoExport;
import com.torveria.media.export.VideoExportImpl;
import com.torveria.media.record.NormalVideoRecordImpl;
import com.torveria.media.record.VideoRecord;

/**
 * Entry point of the media engine (the recorder, editor and exporter over the native du_media
 * library), the twin of VeCameraCore: it keeps the application context and loads the native
 * libraries before an engine object is made. A factory returns null when a library cannot be
 * loaded or the native instance cannot be made.
 */
public class MediaCore {
    private static Context sContext;
    private static boolean sLoadLibrary;

    public static Context getContext() {
        return sContext;
    }

    public static void initContext(Context context) {
        sContext = context;
    }

    public static void loadLibrary() {
        if (sLoadLibrary) {
            return;
        }
        System.loadLibrary("c++_shared");
        System.loadLibrary("du_effect");
        System.loadLibrary("du_nativeevent");
        System.loadLibrary("du_media");
        // Set only after every load succeeds, so a failed load is retried in full next time.
        sLoadLibrary = true;
    }

    public static VideoRecord createVideoRecord(int type, Facing facing) {
        try {
            loadLibrary();
            return new NormalVideoRecordImpl(type, facing);
        } catch (Throwable e) {
        }
        return null;
    }

    public static VideoEditor createVideoEditor() {
        try {
            loadLibrary();
            return new VideoEditorImpl();
        } catch (Throwable e) {
        }
        return null;
    }

    public static VideoEditor createVideoEditor(int type, boolean onlyDisplayVideo) {
        try {
            loadLibrary();
            return new VideoEditorImpl(type, onlyDisplayVideo);
        } catch (Throwable e) {
        }
        return null;
    }

    public static VideoExport createVideoExport() {
        try {
            loadLibrary();
            return new VideoExportImpl(0);
        } catch (Throwable e) {
        }
        return null;
    }
}
