package com.torveria.media.editor;

/** Hears the end of an asynchronous effect or music operation: done, or the engine's error code. */
public interface EffectOperationListener {
    void onComplete();

    void onError(int code);
}
