package com.torveria.media.editor;

import com.torveria.media.InputType;

/**
 * What the recorder and the editor share: filters, effects and background music laid over the
 * video, each addressed by the index the add call returns.
 */
public interface Effect {
    int addFilter(String filterPath, boolean globalFilter);

    int addFilter(String filterPath);

    void updateFilter(int index, String filterPath, boolean globalFilter);

    void updateFilter(int index, String filterPath);

    void updateFilterIntensity(int index, int intensity);

    void updateFilterTime(int index, int startTime, int duration);

    void deleteFilter(int index);

    int addEffect(String effectPath, InputType inputType);

    int addEffect(String effectPath);

    int addEffect(String effectPath, String effectName, InputType inputType);

    int addEffect(String effectPath, String effectName, InputType inputType, boolean enable);

    void updateEffect(int index, String effectPath, InputType inputType);

    void updateEffect(int index, String effectPath);

    void updateEffectTime(int index, int startTime, int duration);

    void deleteEffect(int index);

    void updateEffectParamInt(int index, String path, String key, int value);

    void updateEffectParamFloat(int index, String path, String key, float value);

    void updateSubEffectsTime(int index, String group);

    void updateSubEffectTimeByName(int index, String name, int start, int end);

    void addSubEffectTimeByName(int index, String name, int start, int end);

    String getEffectParam(int index, String group);

    void addMusic(String musicPath, EffectOperationListener listener);

    void updateMusic(int index, String musicPath, EffectOperationListener listener);

    void deleteMusic(int index, EffectOperationListener listener);
}
