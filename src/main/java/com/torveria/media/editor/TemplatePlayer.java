package com.torveria.media.editor;

import com.torveria.media.InputType;
import com.torveria.media.view.PreviewSurfaceView;

/**
 * Plays a video template (a JSON description of clips, filters, effects and music) on a preview
 * surface; its clips can be replaced and its effects changed while it plays.
 */
public interface TemplatePlayer {
    void setVideoRenderListener(OnVideoRenderListener videoRenderListener);

    void setVideoEditorListener(OnVideoEditorListener videoEditorListener);

    void setSurfaceView(PreviewSurfaceView view);

    int init(String jsonPath);

    int play();

    void pause();

    void seek(int progress);

    void setLoop(boolean loop);

    boolean isPlaying();

    void replace(int index, MediaClip clip, ClipOperationListener listener);

    int addFilter(String path);

    int addFilter(String path, boolean lateOverlay);

    void updateFilter(int filterIndex, String path);

    void updateFilter(int filterIndex, String path, boolean lateOverlay);

    void deleteFilter(int filterIndex);

    void updateFilterTime(int filterIndex, int startTime, int endTime);

    void updateCurrentFrame();

    void updateFilterIntensity(int filterIndex, int intensity);

    void addMusic(String musicPath, EffectOperationListener listener);

    void updateMusic(int index, String musicPath, EffectOperationListener listener);

    void deleteMusic(int index, EffectOperationListener listener);

    void setEffectParamListener(OnEffectParamListener onEffectParamListener);

    int addEffect(String path);

    int addEffect(String path, InputType type);

    int addEffect(String path, String fontPath, InputType type);

    int addEffect(String path, String fontPath, InputType type, boolean lateOverlay);

    void updateEffect(int effectIndex, String path);

    void deleteEffect(int effectIndex);

    void updateEffect(int effectIndex, String imagePath, InputType type);

    void updateEffectTime(int effectIndex, int startTime, int endTime);

    void updateSubEffectsTime(int effectIndex, String paramName);

    void updateEffectParamInt(int effectIndex, String paramName, String key, int value);

    void updateEffectParamFloat(int effectIndex, String paramName, String key, float value);

    void addSubEffectTimeByName(int effectIndex, String key, int addTime, int effectDuration);

    String getEffectParam(int effectIndex, String paramName);

    void updateSubEffectTimeByName(int effectIndex, String key, int addTime, int effectDuration);

    int captureVideoFrame(int width, int height, OnVideoFrameCaptureListener listener);

    long getCurrentPosition();

    long getVideoDuration();

    void destroy();
}
