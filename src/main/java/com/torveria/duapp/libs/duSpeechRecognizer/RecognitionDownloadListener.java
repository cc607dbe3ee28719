/*
 * Completes the model-download step of a fallback to local recognition. Success hands straight to
 * initAndPrepareVosk. Failure clears isPreparing and isRunning and sends error 3001 with the
 * downloader's message to the manager's listener, if one is set.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecognitionDownloadListener implements SpeechResourceDownloader.DownloadListener {
    @NotNull
    public final RecognitionManager manager;

    public RecognitionDownloadListener(@NotNull RecognitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        manager.initAndPrepareVosk();
    }

    @Override
    public final void onError(@Nullable String errorMsg) {
        manager.isPreparing = false;
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onError(3001,
                    "语音模型下载失败: " + errorMsg);
        }
        manager.isRunning = false;
    }
}
