/*
 * Callbacks through which a voice input session reports state changes, partial result text, errors
 * and warnings, sound level changes, progress, and the start and stop of listening.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import org.jetbrains.annotations.NotNull;

public interface VoiceInputCallback {
    void onStateChanged(@NotNull DuVoiceInputState newState);
    void onPartialResult(@NotNull String text);
    void onError(@NotNull DuVoiceErrorCode errorCode);
    void onRmsChanged(float rmsValue);
    void onProgressChanged(int progress);
    void onListeningStart();
    void onListeningStop();
    void onWarning(@NotNull DuVoiceWarningCode warningCode);
}
