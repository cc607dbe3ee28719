/*
 * Handles a failed AI model initialization by logging a debug line under the DuScanAiMatchHelper
 * tag. The line holds the stored model name and id next to the id reported with the failure, and
 * the exception is attached.
 */
package scan;

import app.log2.AppLogger;

import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaException;

import zenretia.InitFailureListener;

import org.jetbrains.annotations.NotNull;

public final class AiMatchCallback implements InitFailureListener {

    public final String modelName;
    public final String modelId;
    public final AiModelConfig owner;

    public AiMatchCallback(AiModelConfig owner, String modelName, String modelId) {
        this.owner = owner;
        this.modelName = modelName;
        this.modelId = modelId;
    }

    @Override
    public final void onInitFailed(@NotNull String modelId, @NotNull ZenreTiaException exception) {
        String modelName = this.modelName;
        String modelId2 = this.modelId;
        // The reported modelId can differ from the stored one, so both are logged.
        AppLogger.tag("DuScanAiMatchHelper").d("DuScanAiMatchHelper initModelInstance onInitFailed myModelName:" + modelName + " myModelId:" + modelId2 + " modelId:" + modelId, null, exception);
    }
}
