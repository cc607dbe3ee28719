package app.voice.input;

import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputProxy;
import com.torveria.duapp.libs.duSpeechRecognizer.RecognitionCallback;

import org.jetbrains.annotations.NotNull;

/**
 * onStop becomes onReady. Partial and final results both go to onPartialResult, and error messages
 * are dropped, keeping only the code. onStatus, onEngine, onPrepared and onStart are ignored.
 */
public final class VoiceInputListenerAdapter implements RecognitionCallback {

    public final VoiceInputCallback callback;

    public VoiceInputListenerAdapter(DuVoiceInputProxy proxy) {
        this.callback = proxy;
    }

    @Override
    public void onStop() {
        callback.onReady();
    }

    @Override
    public void onVolume(float rate) {
        callback.onVolumeChanged(rate);
    }

    @Override
    public void onStatus(@NotNull String message) {

    }

    @Override
    public void onEngine(@NotNull String s) {

    }

    @Override
    public void onResult(@NotNull String text, boolean isFinal) {
        callback.onPartialResult(text);
    }

    @Override
    public void onError(int code, @NotNull String errorMsg) {
        callback.onError(code);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onStart() {

    }
}
