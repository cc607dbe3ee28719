/*
 * Receives recognizer events: start, stop, preparation, status text, partial and final results,
 * volume levels, error codes with messages, and the active engine name.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import org.jetbrains.annotations.NotNull;

public interface RecognitionCallback {
    void onStart();

    void onStop();

    void onStatus(@NotNull String msg);

    void onResult(@NotNull String text, boolean isFinal);

    void onVolume(float db);

    void onError(int code, @NotNull String msg);

    void onPrepared();

    void onEngine(@NotNull String engine);
}
