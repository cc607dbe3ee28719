package com.torveria.media.editor;

/**
 * Hears the end of a clip operation of the editor: done, or the engine's error code.
 */
public interface OnClipOperationListener {
    void onFailed(int errCode);

    void onSuccess();
}
