package com.torveria.media.export;

import com.torveria.media.InputType;
import com.torveria.media.editor.SimpleVideoRenderListener;

/**
 * Exports an edited video (a draft or a file) to a file, reporting progress and the result.
 */
public interface VideoExport {
    int export(String sourcePath, InputType inputType, VideoExportInfo videoExportInfo, ExportListener exportListener);

    void cancel();

    void setVideoRenderListener(SimpleVideoRenderListener listener);
}
