package com.torveria.media.editor;

import android.graphics.Bitmap;

import com.torveria.media.view.PreviewSurfaceView;

import java.util.List;

/**
 * The video editor of the media engine: a timeline of clips played on a preview surface, with
 * undo and redo, drafts, frame capture and the effects it shares with the recorder.
 */
public interface VideoEditor extends Effect {
    boolean canRedo();

    boolean canUndo();

    int captureVideoFrame(int index, int timeMs, OnVideoFrameCaptureListener listener);

    void clearUndoRedoStack();

    void destroy();

    MediaClip getClip(int index);

    int getClipCount();

    int getClipIndex(int clipType);

    List<MediaClip> getClips();

    int getCurrentClipIndex();

    long getCurrentPosition();

    long getVideoDuration();

    long getVideoTime(int totalTime, int changeTime);

    void insertClip(MediaClip clip, ClipOperationListener listener);

    void insertClip(int index, MediaClip clip, ClipOperationListener listener);

    boolean isPlaying();

    void moveTo(int sourceIndex, int targetIndex, ClipOperationListener listener);

    void pause();

    int play();

    int prepare();

    int prepare(int playIndex);

    int prepare(boolean autoPlay);

    int prepare(int playIndex, boolean autoPlay);

    void processImage(Bitmap bitmap, int currentTime, OnVideoFrameCaptureListener listener);

    void redo();

    int refreshFrame();

    int refreshNewFrame();

    void removeAllClips(boolean clearAllHistory, ClipOperationListener listener);

    void removeClip(int index, ClipOperationListener listener);

    void removeClip(int index, boolean clearHistory, ClipOperationListener listener);

    void replaceAllPagAssets(List<PagAsset> assets, ClipOperationListener listener);

    void replaceClip(int index, MediaClip clip, ClipOperationListener listener);

    void replacePagAsset(int index, MediaClip clip, ClipOperationListener listener);

    void restoreDraft(String draftPath);

    String saveDraft();

    void seek(int timeMs);

    void seek(int index, int timeMs);

    void seek(int timeMs, boolean onlySeekVideo);

    void seek(int index, int timeMs, boolean onlySeekVideo);

    void seekComplete();

    void setDraftPath(String draftPath);

    void setEffectParamListener(OnEffectParamListener listener);

    void setEnableCodecSeek(boolean codecSeek);

    void setFrameRate(int frameRate);

    void setIncludeAudio(boolean isIncludeAudio);

    void setLoop(boolean loop);

    void setOnlyClipSupportUndoRedo(boolean onlyClipSupportUndoRedo);

    void setRenderDropFrame(boolean drop);

    void setSurfaceView(PreviewSurfaceView surfaceView);

    void setThumbnailDirectory(String dir);

    void setUndoRedoListener(OnUndoRedoListener listener);

    void setVideoEditorListener(VideoEditorListener listener);

    void setVideoRenderListener(SimpleVideoRenderListener listener);

    void swap(int firstClipIndex, int secondClipIndex, ClipOperationListener listener);

    void undo();

    void updateClip(int index, MediaClip clip, ClipOperationListener listener);

    void updateClipTime(int index, int startTime, int endTime, ClipOperationListener listener);

    void updateCurrentFrame();
}
