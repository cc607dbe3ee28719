/*
 * Contract for turning a server message, given as JSON text or raw bytes, into a
 * RecognitionResult.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import org.jetbrains.annotations.NotNull;

public interface MessageParser {
    @NotNull
    RecognitionResult parse(@NotNull String json);

    @NotNull
    RecognitionResult parseBytes(@NotNull byte[] bytes);
}
