/*
 * Receives the model id and the exception when a model instance fails to initialise.
 */
package zenretia;

import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaException;

import org.jetbrains.annotations.NotNull;

public interface InitFailureListener {
    void onInitFailed(@NotNull String modelId, @NotNull ZenreTiaException exception);
}
