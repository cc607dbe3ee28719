package com.torveria.media.editor;

/** Hears the parameters file an effect reports once the engine has loaded it. */
public interface OnEffectParamListener {
    void onEffectParam(String path);
}
