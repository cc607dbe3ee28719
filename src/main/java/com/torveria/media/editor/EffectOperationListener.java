package com.torveria.media.editor;

/**
 * Hears an asynchronous effect or music operation of the engine. The recorder reports its end
 * (onComplete / onError); the editor reports the id it gave the item, then success or failure.
 * Every callback does nothing unless overridden.
 */
public class EffectOperationListener {
    public void onComplete() {
    }

    public void onError(int code) {
    }

    public void onGenerateId(int index) {
    }

    public void onSuccess() {
    }

    public void onFailed(int errCode) {
    }
}
