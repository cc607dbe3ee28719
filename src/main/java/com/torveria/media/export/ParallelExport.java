package com.torveria.media.export;

import com.torveria.media.InputType;
import com.torveria.media.editor.PagAsset;
import com.torveria.media.editor.ParallelVideoRenderListener;
import java.util.List;

/**
 * Exports several tracks of a template at once, one render listener call per track.
 */
public interface ParallelExport {
    void cancel();

    int export(String id, InputType inputType, VideoExportInfo videoExportInfo, ExportListener listener);

    void setVideoRenderListener(ParallelVideoRenderListener videoRenderListener);

    int export(String id, InputType inputType, VideoExportInfo videoExportInfo, List<PagAsset> pagAssets, ExportListener listener);
}
