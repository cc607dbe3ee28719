/*
 * Drives a process-wide SpeechRecognizer on behalf of one DuVoiceInputProxy. init creates the
 * shared instance if none exists, installs a fresh listener adapter on the recognizer and on each
 * sub-recognizer present, and prepares recognition for community search. start, stop and cancel
 * then forward to it. release tears down the manager and clears the shared instance, so the next
 * init builds a new one. Before init or after release, the listening calls do nothing.
 */
package app.voice.input;

import android.content.Context;

import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputProxy;
import com.torveria.duapp.libs.duSpeechRecognizer.BusinessSource;
import com.torveria.duapp.libs.duSpeechRecognizer.RecognitionManager;
import com.torveria.duapp.libs.duSpeechRecognizer.ServerRecognizer;
import com.torveria.duapp.libs.duSpeechRecognizer.SpeechRecognizer;
import com.torveria.duapp.libs.duSpeechRecognizer.SpeechResourceDownloader;
import com.torveria.duapp.libs.duSpeechRecognizer.VoskRecognizer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceInputController implements VoiceInput {

    @Nullable
    public SpeechRecognizer recognizer;

    @Override
    public void stopListening() {
        if (recognizer != null) {
            recognizer.stop();
        }
    }

    @Override
    public void startListening() {
        if (recognizer != null) {
            recognizer.start();
        }
    }

    @Override
    public void init(@NotNull Context ctx, @NotNull DuVoiceInputProxy recognitionCallback) {
        // The Companion object serves as the monitor for creating and clearing the shared
        // instance; release locks on the same object.
        SpeechRecognizer.Companion lock = SpeechRecognizer.Companion;
        SpeechRecognizer recognizer = SpeechRecognizer.instance;
        if (recognizer == null) {
            synchronized (lock) {
                // Re-read under the lock so that two callers racing past the first null check
                // create only one instance.
                recognizer = SpeechRecognizer.instance;
                if (recognizer == null) {
                    recognizer = new SpeechRecognizer(ctx.getApplicationContext());
                    SpeechRecognizer.instance = recognizer;
                    // Fetch the speech resources if they are not available yet.
                    if (SpeechResourceDownloader.getState() != SpeechResourceDownloader.DownloadState.SUCCESS
                            && !SpeechResourceDownloader.isLocalModelReady(ctx.getApplicationContext())) {
                        SpeechResourceDownloader.ensureResources(ctx.getApplicationContext(), null);
                    }
                }
            }
        }
        // Each init replaces the listeners on every existing layer, so callbacks go to the proxy
        // from the latest init.
        VoiceInputListenerAdapter listener = new VoiceInputListenerAdapter(recognitionCallback);
        recognizer.listener = listener;
        RecognitionManager manager = recognizer.recognitionManager;
        if (manager != null) {
            manager.listener = listener;
            ServerRecognizer serverRecognizer = manager.serverRecognizer;
            if (serverRecognizer != null) {
                serverRecognizer.listener = listener;
            }
            VoskRecognizer voskRecognizer = manager.voskRecognizer;
            if (voskRecognizer != null) {
                voskRecognizer.listener = listener;
            }
        }
        BusinessSource source = BusinessSource.COMMUNITY_SEARCH;
        if (manager == null) {
            // A freshly built manager receives the listener through its constructor, which is why
            // only an existing manager needed it assigned above.
            recognizer.recognitionManager = new RecognitionManager(recognizer.context, recognizer.listener);
        }
        RecognitionManager currentManager = recognizer.recognitionManager;
        if (currentManager != null) {
            // Runs on every init, whether the manager was reused or just built.
            currentManager.prepareRecognition(source);
        }
        this.recognizer = recognizer;
    }

    @Override
    public void cancel() {
        if (recognizer != null) {
            // Cancel stops the recognizer the same way stopListening does.
            recognizer.stop();
        }
    }

    @Override
    public void release() {
        // Teardown: the manager releases its recorder and recognizers, then the shared instance is
        // cleared.
        SpeechRecognizer current = recognizer;
        if (current != null) {
            RecognitionManager manager = current.recognitionManager;
            if (manager != null) {
                // Stops and drops the recorder, the server recognizer and its scope, and the Vosk
                // recognizer (whose listener hears onStop, the proxy's onReady, if it was recording).
                manager.release();
            }
            current.recognitionManager = null;
            current.listener = null;
            synchronized (SpeechRecognizer.Companion) {
                SpeechRecognizer.instance = null;
            }
        }
        this.recognizer = null;
    }

}
