/*
 * Runs one recording session over a lazily created RecognitionManager. start opens 16 kHz mono
 * 16-bit capture through the manager's AudioRecorder, then starts the engine that manager.strategy
 * selects: the server recognizer or the local Vosk recognizer. stop clears the running flag, stops
 * and drops the recorder, and asks that engine to finish, passing a callback that receives whether
 * the session was running. The two methods share state only through the manager's fields, chiefly
 * isRunning, strategy, audioRecorder and the recognizer references.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;

import androidx.appcompat.widget.o0_2;

import com.l1l.PrivacyApiAsm;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.log2.AppLogger;

import okhttp3.WebSocket;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeechController {

    @NotNull
    public final Context context;
    /**
     * Created on the first start and kept for later sessions; stop leaves it in place.
     */
    @Nullable
    public RecognitionManager manager;
    /**
     * Read only when the manager is created, so setting it afterwards does not reach
     * manager.listener.
     */
    @Nullable
    public RecognitionCallback listener;

    public static volatile SpeechController instance;
    public static final Lock lock = new Lock();

    public SpeechController(@NotNull Context context) {
        this.context = context;
    }

    public final void start() {
        // The first call also runs startRecognition with BusinessSource.UNKNOWN before the checks
        // below.
        if (this.manager == null) {
            (this.manager = new RecognitionManager(context, listener)).startRecognition(BusinessSource.UNKNOWN);
        }
        RecognitionManager manager = this.manager;
        if (manager != null) {
            // A second start while running only reports 4001 and leaves the recorder and engine as
            // they are.
            if (manager.isRunning) {
                RecognitionCallback callback = manager.listener;
                if (callback != null) {
                    callback.onError(4001, "录音已在进行中");
                }
            } else {
                manager.isRunning = true;
                // startTime is taken before the recorder is built, so recorderCreateDuration
                // measures only that construction; the fourth callback also receives it.
                long startTime = manager.startTime = System.currentTimeMillis();
                // stop sets audioRecorder to null, so each start after a stop builds a new
                // recorder.
                if (manager.audioRecorder == null) {
                    manager.audioRecorder = new AudioRecorder(new RecognitionManager$startRecognition$1(manager),
                            new RecognitionManager$startRecognition$2(manager), new RecognitionManager$startRecognition$3(manager),
                            new RecognitionManager$startRecognition$4(startTime, manager));
                    manager.recorderCreateDuration = System.currentTimeMillis() - manager.startTime;
                }
                AudioRecorder recorder = manager.audioRecorder;
                if (recorder != null && !recorder.isRecording) {
                    try {
                        // 16 kHz, mono, 16-bit PCM
                        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                        // -2 and -1 are AudioRecord.ERROR_BAD_VALUE and AudioRecord.ERROR; either
                        // gives error 2001 below without opening a record.
                        if (minBufferSize != -2 && minBufferSize != -1) {
                            // Doubles the minimum, so 1280 bytes becomes 2560; the same size is
                            // handed to AudioRecorder$start$1.
                            int bufferSize = minBufferSize * 2;
                            AudioRecord record;
                            // API 23 and later build the record with the same encoding, rate,
                            // channel mask and buffer; older versions use the constructor with
                            // source 1, the microphone.
                            if (Build.VERSION.SDK_INT >= 23) {
                                androidx.core.app.f_2.b();
                                record = o0_2.a(androidx.core.app.e.a())
                                        .setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(16000)
                                                .setChannelMask(16).build()).setBufferSizeInBytes(bufferSize).build();
                            } else {
                                record = new AudioRecord(1, 16000, 16, 2, bufferSize);
                            }
                            recorder.audioRecord = record;
                            // State 1 is AudioRecord.STATE_INITIALIZED; anything else is reported
                            // as 2001 and the recorder is released.
                            if (record != null && record.getState() == 1) {
                                // Set before capture starts, so a repeated start on this recorder
                                // skips setup at the check above.
                                recorder.isRecording = true;
                                AudioRecord audioRecord = recorder.audioRecord;
                                if (audioRecord != null) {
                                    PrivacyApiAsm.startRecording(audioRecord);
                                }
                                // The read job gets the doubled bufferSize and is kept in
                                // recorder.job.
                                recorder.job = kotlinx.coroutines.g_2.c(recorder.scope, null, null,
                                        new AudioRecorder$start$1(recorder, bufferSize, null), 3);
                            } else {
                                recorder.onError.invoke(2001, "AudioRecord 初始化失败");
                                recorder.release();
                            }
                        } else {
                            recorder.onError.invoke(2001, "无法获取音频缓冲区大小");
                        }
                    } catch (SecurityException e) {
                        recorder.onError.invoke(2002, "缺少录音权限: " + e.getMessage());
                        recorder.release();
                    } catch (Exception e) {
                        recorder.onError.invoke(2001, "启动录音失败: " + e.getMessage());
                        recorder.release();
                    }
                }
                // The engine is started regardless of the recorder outcome above; those failures
                // only go to onError and leave isRunning true.
                RecognitionManager.RecognitionStrategy strategy = manager.strategy;
                switch (strategy) {
                    case SERVER: {
                        ServerRecognizer serverRecognizer = manager.serverRecognizer;
                        if (serverRecognizer != null) {
                            // pendingStart is set even when the socket is not yet connected; only
                            // a connected socket begins the session and sends onStart here.
                            serverRecognizer.pendingStart = true;
                            if (serverRecognizer.isConnected) {
                                serverRecognizer.beginSession();
                                RecognitionCallback callback = serverRecognizer.listener;
                                if (callback != null) {
                                    callback.onStart();
                                }
                            }
                        }
                        break;
                    }
                    case LOCAL: {
                        VoskRecognizer voskRecognizer = manager.voskRecognizer;
                        if (voskRecognizer != null) {
                            voskRecognizer.start();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    public final void stop() {
        RecognitionManager manager = this.manager;
        if (manager != null) {
            // Stopping an idle manager only logs.
            if (!manager.isRunning) {
                AppLogger.log("RecognitionManager", "stopRecognitionGracefully called but recognition is not active");
            } else {
                boolean wasRunning = manager.isRunning;
                // Cleared first, so a repeated stop falls into the logging branch; wasRunning is
                // passed to each stop callback and to finishStop.
                manager.isRunning = false;
                AudioRecorder recorder = manager.audioRecorder;
                if (recorder != null) {
                    recorder.stop();
                }
                // unit stays null when the selected engine is absent; finishStop then runs
                // directly, with no engine to wait for.
                Unit unit = null;
                manager.audioRecorder = null;
                RecognitionManager.RecognitionStrategy strategy = manager.strategy;
                switch (strategy) {
                    case SERVER: {
                        ServerRecognizer serverRecognizer = manager.serverRecognizer;
                        if (serverRecognizer != null) {
                            RecognitionManager$stopRecognitionGracefully$1 onStopped = new RecognitionManager$stopRecognitionGracefully$1(manager,
                                    wasRunning);
                            AppLogger.log("ServerRecognizer stopGracefully: Initiating graceful disconnect");
                            serverRecognizer.isStopping = true;
                            serverRecognizer.onStopped = onStopped;
                            serverRecognizer.isConnected = false;
                            // Tell the server that no more audio follows
                            byte[] finishFrame = serverRecognizer.session.frames.buildStop();
                            WebSocket webSocket = serverRecognizer.webSocket;
                            if (webSocket != null) {
                                webSocket.send(ByteString.of(finishFrame, 0, finishFrame.length));
                            }
                            // With no socket, cleanup runs at once; otherwise the two
                            // stopGracefully tasks are passed the recognizer's scope and the main
                            // dispatcher.
                            if (serverRecognizer.webSocket == null) {
                                serverRecognizer.cleanup();
                            } else {
                                CoroutineScope scope = serverRecognizer.scope;
                                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                                kotlinx.coroutines.g_2.c(scope, mainDispatcher, null,
                                        new ServerRecognizer$stopGracefully$2(serverRecognizer, null), 2);
                                kotlinx.coroutines.g_2.c(serverRecognizer.scope, mainDispatcher, null,
                                        new ServerRecognizer$stopGracefully$3(serverRecognizer, null), 2);
                            }
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            manager.finishStop(wasRunning);
                        }
                        break;
                    }
                    case LOCAL: {
                        VoskRecognizer voskRecognizer = manager.voskRecognizer;
                        if (voskRecognizer != null) {
                            RecognitionManager$stopRecognitionGracefully$3 onStopped = new RecognitionManager$stopRecognitionGracefully$3(manager,
                                    wasRunning);
                            voskRecognizer.isStopping = true;
                            voskRecognizer.onStopped = onStopped;
                            // Captured before clearing, so onStop and the status message go out
                            // only if the engine was listening.
                            boolean wasListening = voskRecognizer.isListening;
                            voskRecognizer.isListening = false;
                            voskRecognizer.recognizer.reset();
                            if (wasListening) {
                                RecognitionCallback callback = voskRecognizer.listener;
                                if (callback != null) {
                                    callback.onStop();
                                }
                                RecognitionCallback statusCallback = voskRecognizer.listener;
                                if (statusCallback != null) {
                                    statusCallback.onStatus("已断开链接");
                                }
                            }
                            kotlinx.coroutines.g_2.c(voskRecognizer.scope, null, null,
                                    new VoskRecognizer$stopGracefully$1(voskRecognizer, null), 3);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            manager.finishStop(wasRunning);
                        }
                        break;
                    }
                    // Any other strategy neither stops an engine nor calls finishStop.
                    default:
                        break;
                }
            }
        }
    }

    public static final class Lock {}
}
