/*
 * Each event goes to whatever listener the manager holds at the time of the call and is dropped
 * when that listener is null; onStop is never relayed. onPrepared and onError also clear the
 * manager's isPreparing flag. For codes in the fallback set, the original error is never relayed.
 * Instead, unless the strategy is already LOCAL or another fallback is under way, the server
 * engine is torn down. Then, unless the remote switch is off, the strategy moves to LOCAL and Vosk
 * starts either at once or after a model download.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

import maps.MapBuilder2;

/**
 * Forwards the server recognizer's callbacks to the manager's listener and
 * falls back to the local engine on selected error codes.
 */
public final class ServerEventForwarder implements RecognitionCallback {
    @NotNull
    public final RecognitionManager manager;

    public ServerEventForwarder(@NotNull RecognitionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStart() {
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onPrepared() {
        manager.isPreparing = false;
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStatus(@NotNull String message) {
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onStatus(message);
        }
    }

    @Override
    public final void onResult(@NotNull String text, boolean isFinal) {
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onResult(text, isFinal);
        }
    }

    @Override
    public final void onVolume(float decibels) {
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onVolume(decibels);
        }
    }

    @Override
    public final void onEngine(@NotNull String engineId) {
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onEngine(engineId);
        }
    }

    @Override
    public final void onError(int code, @NotNull String message) {
        manager.isPreparing = false;

        // 这些错误码触发降级到本地识别
        if (RecognitionManager.FALLBACK_ERROR_CODES.contains(code)) {
            // isStarted guards the switch-over: only the caller that flips it from false to true
            // proceeds, so fallback errors arriving together run it once. Every later return
            // clears it again.
            boolean iD = manager.isStarted.compareAndSet(false, true);
            if (!iD) {
                return;
            }

            // 已经在使用本地模式时直接忽略
            if (manager.strategy == RecognitionManager.RecognitionStrategy.LOCAL) {
                manager.isStarted.set(false);
                return;
            }

            // 彻底停止服务端识别器
            ServerRecognizer db = manager.serverRecognizer;
            if (db != null) {
                db.stop();
            }
            if (db != null) {
                db.stop();
                // Cancelling its coroutine scope ends work launched in it before the reference is
                // dropped.
                CoroutineScopeKt.cancel(db.scope, null);
            }
            manager.serverRecognizer = null;

            // 远程开关关闭时不降级本地，直接回调错误
            boolean isEnable = RemoteConfigHelper.getBoolean("speech_recognizer", "is_enable_589", true);
            // When the switch is off, the server engine is already gone, so the caller gets error
            // 3001 and no engine remains.
            if (!isEnable) {
                manager.isPreparing = false;
                RecognitionCallback listener = manager.listener;
                if (listener != null) {
                    listener.onError(3001, "本地语音识别未开启");
                }
                manager.isStarted.set(false);
                return;
            }

            // 降级切换到本地模式
            manager.strategy = RecognitionManager.RecognitionStrategy.LOCAL;

            // Reports the failed server link with success 0 and an empty duration and message.
            HashMap<String, String> param = MapBuilder2.of("success", "0", "duration", "");
            param.put("message", "");
            BM.community().report("community_speech_recognizer_link", param);

            RecognitionCallback listener = manager.listener;
            if (listener != null) {
                listener.onEngine("Vosk");
                listener.onStatus("正在初始化本地模型");
            }

            // 释放旧的 Vosk 引擎，准备重新初始化
            VoskRecognizer db2 = manager.voskRecognizer;
            if (db2 != null) {
                db2.release();
            }
            manager.voskRecognizer = null;

            // 检查本地资源是否已就绪，未就绪则先下载
            // Either the downloader's SUCCESS state or a model found on disk counts as ready.
            if (SpeechResourceDownloader.Companion.getState() == SpeechResourceDownloader.DownloadState.SUCCESS
                    || SpeechResourceDownloader.Companion.isLocalModelReady(manager.context)) {
                // 本地模型已就绪，直接初始化 Vosk
                manager.initAndPrepareVosk();
            } else {
                // 本地模型未就绪，先触发下载，下载成功后再初始化 Vosk
                RecognitionCallback listener2 = manager.listener;
                if (listener2 != null) {
                    listener2.onStatus("正在下载语音模型...");
                }
                // On download success the listener calls initAndPrepareVosk; on failure it reports
                // 3001 and clears isPreparing and isRunning.
                SpeechResourceDownloader.Companion.ensureResources(manager.context, new RecognitionDownloadListener(manager));
            }
            // Cleared once init or the download request has been issued, so the guard covers only
            // the switch-over, not the download itself.
            manager.isStarted.set(false);
            return;
        }

        // Codes outside the fallback set go to the listener unchanged.
        RecognitionCallback listener = manager.listener;
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
