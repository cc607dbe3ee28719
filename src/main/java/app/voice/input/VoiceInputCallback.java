/*
 * Receives voice input events: readiness, volume level, error codes and partial text.
 */
package app.voice.input;

import org.jetbrains.annotations.NotNull;

public interface VoiceInputCallback {

    void onReady();

    void onVolumeChanged(float rate);

    void onError(int code);

    void onPartialResult(@NotNull String text);

}
