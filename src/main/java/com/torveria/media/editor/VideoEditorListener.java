package com.torveria.media.editor;

import java.util.Map;

/**
 * Hears the editor's playback: position, state, dropped frames, engine messages, the end of an
 * operation and errors (with the scene that failed in info). Every callback does nothing unless
 * overridden.
 */
public class VideoEditorListener {
    public void onComplete() {
    }

    public void onError(int sceneId, int errorCode, String message, Map<String, String> info) {
    }

    public void onPosition(int position, int duration) {
    }

    public void onDropFrame(int descType) {
    }

    public void onPlayerStateChanged(PlayerState state) {
    }

    public void onMessage(int scene, int what, int extra) {
    }
}
