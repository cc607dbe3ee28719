/*
 * Lifecycle of a voice input source: init binds a context and a result proxy, then listening is
 * started, stopped, cancelled or released.
 */
package app.voice.input;

import android.content.Context;

import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputProxy;

import org.jetbrains.annotations.NotNull;

public interface VoiceInput {

    void stopListening();

    void startListening();

    void init(@NotNull Context context, @NotNull DuVoiceInputProxy proxy);

    void cancel();

    void release();

}
