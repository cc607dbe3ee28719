/*
 * Coordinates one speech-recognition session at a time for a listener. prepareRecognition opens a
 * WebSocket-backed ServerRecognizer but does not start it. startRecognition opens a 16 kHz mono
 * 16-bit AudioRecord, whose handler classes route audio, errors, volume and first-frame time back
 * into this manager. stopRecognition releases the recorder and asks the active recognizer to stop
 * gracefully, and finishRecognition may then fire onStop. isRunning and isPreparing reject
 * overlapping calls, while resultBuffer and partialText, guarded by lock, build up the local
 * recognizer's text that CallbackForwarder reports.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.l1l.PrivacyApiAsm
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Request
import app.router.ServiceLocator

/**
 * 语音识别管理器
 *
 * 管理服务端识别和本地识别的逻辑
 */
class RecognitionManager(
    @JvmField val context: Context,
    @JvmField var listener: RecognitionCallback?
) {

    companion object {
        @JvmField
        val FALLBACK_ERROR_CODES: Set<Int> = setOf(1003, 1004)
    }

    // 服务端识别器
    @JvmField
    var serverRecognizer: ServerRecognizer? = null

    // 本地识别器
    @JvmField
    var voskRecognizer: VoskRecognizer? = null

    // 当前使用的录音管理器
    var recognizerEngine: AudioRecorder? = null

    // 识别策略
    enum class RecognitionStrategy {
        SERVER,     // 服务端识别
        LOCAL     // 本地识别
    }

    /**
     * Chooses which recognizer startRecognition starts, the audio handler feeds and
     * stopRecognition stops; startServerRecognition sets it to SERVER.
     */
    @JvmField
    var strategy = RecognitionStrategy.SERVER

    /**
     * Recreated on every startServerRecognition call; its url and headers form the WebSocket
     * request.
     */
    var serverConfig: ServerConfig? = null

    /**
     * Set by startRecognition and cleared by stopRecognition, release or a Vosk init error; while
     * it is true, both prepareRecognition and startRecognition report error 4001.
     */
    @Volatile
    @JvmField
    var isRunning = false
    /**
     * Set by prepareRecognition and cleared here by CallbackForwarder's onError or onPrepared, by
     * the Vosk callbacks, or by release; while it is true, prepareRecognition returns without a
     * callback.
     */
    @Volatile
    @JvmField
    var isPreparing = false
    /**
     * Cleared before each new server connection and on release.
     */
    @JvmField
    val isStarted = AtomicBoolean(false)

    // 统计数据
    @JvmField
    var startTime = 0L
    /**
     * Sent as the createtime field of the first-frame report.
     */
    var createTime = 0L
    /**
     * Guards resultBuffer and partialText, so the reset in prepareRecognition and the accumulation
     * in CallbackForwarder.onResult do not interleave.
     */
    val lock = Any()

    // 使用 StringBuilder 累积最终结果
    val resultBuffer = StringBuilder()
    /**
     * Latest non-final text, which is shown after the buffered finals and cleared when a final
     * arrives.
     */
    var partialText: String = ""
    // 业务区分码
    var bizCode = ""

    /**
     * bizCode is stored before the checks, so even a rejected call changes it. A running session
     * gives error 4001, and a preparation already under way is ignored. Otherwise the accumulated
     * text is cleared and a server connection is opened.
     */
    fun prepareRecognition(source: BusinessSource) {
        bizCode = source.value
        if (isRunning) {
            listener?.onError(4001, "识别已在进行中")
            return
        }

        if (isPreparing) return

        isPreparing = true

        // 清空累积的识别结果
        synchronized(lock) {
            resultBuffer.setLength(0)
            partialText = ""
        }
        // 启动服务端识别
        startServerRecognition(source)
    }

    /**
     * 使用服务端识别
     */
    private fun startServerRecognition(source: BusinessSource) {
        // A new config is made on each call, and the let below builds the recognizer from it.
        serverConfig = ServerConfig()

        // 建立连接但不启动识别
        isStarted.set(false)
        // From here on, audio from the recorder is routed to the server recognizer.
        strategy = RecognitionStrategy.SERVER

        listener?.onEngine("WebSocket")
        listener?.onStatus("正在初始化服务端连接")

        // The previous server recognizer is stopped and its coroutine scope cancelled before the
        // replacement is created.
        serverRecognizer?.let {
            it.stop()
            it.scope.cancel()
        }
        serverRecognizer = null
        serverConfig?.let { config ->
            val forwarder = ServerEventForwarder(this)
            serverRecognizer = ServerRecognizer(config, forwarder).apply {
                // The guard skips opening a socket if the new recognizer already reports connected
                // or connecting.
                if (!connected && !connecting) {
                    // While autoStart is false, the audio handler buffers microphone data instead
                    // of sending it.
                    audioBuffer.reset()
                    autoStart = false
                    bizCode = source.value
                    connecting = true
                    connectionEstablished = false
                    userCancelled = false
                    // A random UUID that is also sent as the X-Request-ID header.
                    lastMessage = UUID.randomUUID().toString()
                    startTime = System.currentTimeMillis()

                    // The fixed headers describe the audio the recorder produces: 16-bit mono PCM
                    // at 16000 Hz. A missing account service or key sends an empty X-Auth-Token.
                    val requestBuilder = Request.Builder()
                        .url(config.url)
                        .addHeader("X-Request-ID", lastMessage)
                        .addHeader("X-Audio-Config", "{\"bits\":16,\"channel\":1,\"format\":\"pcm\",\"rate\":16000}")
                        .addHeader("X-Platform-Info", "{\"platform\":\"android\"}")
                        .addHeader(
                            "X-Auth-Token",
                            ServiceLocator.getAccountService()?.getSecretKey() ?: ""
                        )
                        .addHeader("X-Biz-Code", source.value)
                    // Config headers come after the fixed ones; addHeader appends rather than
                    // replaces, so a repeated name is sent twice.
                    config.headers.forEach { (key, value) ->
                        requestBuilder.addHeader(key, value)
                    }
                    val request = requestBuilder.build()
                    // newWebSocket returns at once; progress on the connection arrives through
                    // SocketListener.
                    webSocket = client.newWebSocket(request, SocketListener())
                }
            }
        }
    }

    /**
     * Starts capturing 16 kHz mono PCM from the microphone. The audio goes to the recognizer of the
     * current strategy: the server one sends it once its socket is up (what comes before is
     * buffered), the local one decodes it.
     */
    fun startRecognition() {
        if (isRunning) {
            listener?.onError(4001, "录音已在进行中")
            return
        }
        // Set before capture begins; the failure paths below report an error but leave it true
        // until stopRecognition clears it.
        isRunning = true
        // This value is also given to the first-frame handler, which measures the first frame
        // against it.
        startTime = System.currentTimeMillis()
        // An existing recorder is reused; otherwise a new one is built with four handlers that
        // route its audio, errors, volume and first-frame timestamp back into this manager.
        val recorder = recognizerEngine ?: AudioRecorder(
            StartRecognitionAudioHandler(this), StartRecognitionErrorHandler(this),
            StartRecognitionVolumeHandler(this), StartRecognitionFirstFrameHandler(startTime, this)
        ).also { recognizerEngine = it }
        if (!recorder.isRecording) {
            try {
                // getMinBufferSize returns a negative error code for an unsupported format, hence
                // the check for values at or below zero.
                val minBufferSize = AudioRecord.getMinBufferSize(
                    16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
                )
                if (minBufferSize <= 0) {
                    recorder.onError(2001, "无法获取音频缓冲区大小")
                } else {
                    // The buffer is twice the minimum, e.g. a 1280-byte minimum gives 2560 bytes,
                    // and this size is also passed to recorder.start.
                    val bufferSize = minBufferSize * 2
                    val record = AudioRecord(
                        MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize
                    )
                    recorder.audioRecord = record
                    // An AudioRecord can be constructed and still fail to initialize; only an
                    // initialized one is started.
                    if (record.state == AudioRecord.STATE_INITIALIZED) {
                        recorder.isRecording = true
                        PrivacyApiAsm.startRecording(record)
                        recorder.start(bufferSize)
                    } else {
                        // On failure the recorder is released and recognizerEngine cleared, so the
                        // next start builds a new recorder.
                        recorder.onError(2001, "AudioRecord 初始化失败")
                        recorder.release()
                        recognizerEngine = null
                    }
                }
            } catch (e: SecurityException) {
                // A missing RECORD_AUDIO permission is reported as 2002; any other exception is
                // reported as 2001.
                recorder.onError(2002, "缺少录音权限: ${e.message}")
                recorder.release()
                recognizerEngine = null
            } catch (e: Exception) {
                recorder.onError(2001, "启动录音失败: ${e.message}")
                recorder.release()
                recognizerEngine = null
            }
        }
        // This step runs even when capture failed above. SERVER begins the server session and
        // LOCAL starts the Vosk recognizer.
        when (strategy) {
            RecognitionStrategy.SERVER -> serverRecognizer?.beginSession()
            RecognitionStrategy.LOCAL -> voskRecognizer?.start()
        }
    }

    /**
     * Ends capture. The recognizer finishes what it has (the server its final result, the local one
     * its last decode) before the session ends; finalReport decides whether the listener then hears
     * onStop.
     */
    fun stopRecognition(finalReport: Boolean) {
        // With no running session the call returns without effect, so repeated stops do nothing.
        if (!isRunning) return
        isRunning = false
        // Capture ends before the recognizer is asked to finish.
        recognizerEngine?.release()
        recognizerEngine = null
        when (strategy) {
            // When the strategy's recognizer is null, the elvis branch finishes at once. Otherwise
            // the task calls finishRecognition later with the same flag.
            RecognitionStrategy.SERVER -> serverRecognizer?.stopGracefully(StopRecognitionGracefullyTask1(this, finalReport))
                ?: finishRecognition(finalReport)
            RecognitionStrategy.LOCAL -> voskRecognizer?.stopGracefully(StopRecognitionGracefullyTask3(this, finalReport))
                ?: finishRecognition(finalReport)
        }
    }

    /**
     * 完成识别
     * 可选地触发空闲回调
     */
    fun finishRecognition(triggerCallback: Boolean = false) {
        // Only onStop is fired here; the flags were already reset in stopRecognition.
        if (triggerCallback) {
            listener?.onStop()
        }
    }

    /**
     * Ends the manager for good (the speech input's release): the recorder, the server recognizer
     * with its scope, and the local recognizer are stopped and dropped, and no session counts as
     * running.
     */
    fun release() {
        isRunning = false
        isPreparing = false
        isStarted.set(false)
        recognizerEngine?.release()
        recognizerEngine = null
        // The same teardown as in startServerRecognition: stop, then cancel the scope.
        serverRecognizer?.let {
            it.stop()
            it.scope.cancel()
        }
        serverRecognizer = null
        voskRecognizer?.release()
        voskRecognizer = null
    }

    /**
     * 转发本地识别器的回调事件
     */
    private inner class CallbackForwarder : RecognitionCallback {
        override fun onStatus(status: String) {
            listener?.onStatus(status)
        }

        override fun onEngine(engine: String) {
            listener?.onEngine(engine)
        }

        /**
         * Finals are joined by single spaces and a partial is shown after them. E.g. buffer
         * "hello" with partial "wor" reports "hello wor"; a final "world" then makes the buffer
         * "hello world" and clears the partial.
         */
        override fun onResult(text: String, isFinal: Boolean) {
            // 线程安全地处理结果累积
            val fullTextToReport: String

            synchronized(lock) {
                if (isFinal) {
                    // 这是最终结果：添加到缓冲区并重置部分文本
                    partialText = ""
                    if (resultBuffer.isNotEmpty()) {
                        resultBuffer.append(" ")  // 用空格分隔段落
                    }
                    resultBuffer.append(text)
                    fullTextToReport = resultBuffer.toString()
                } else {
                    // 这是部分结果：保存以备后用并报告完整文本
                    partialText = text
                    // The space is added only when both parts are non-empty, so an empty buffer
                    // gives just the partial and an empty partial gives just the buffer.
                    fullTextToReport = if (resultBuffer.isNotEmpty() && partialText.isNotEmpty()) {
                        "$resultBuffer $partialText"
                    } else {
                        // 处理其中一个为空的情况
                        resultBuffer.toString() + partialText
                    }
                }
            }

            // 通知监听器（不持有锁以避免回调阻塞）
            listener?.onResult(fullTextToReport, isFinal)
        }

        override fun onError(code: Int, message: String) {
            // Errors and onPrepared end the preparation, so prepareRecognition can run again.
            isPreparing = false
            listener?.onError(code, message)
        }

        override fun onStart() {
            listener?.onStart()
        }

        override fun onPrepared() {
            isPreparing = false
            listener?.onPrepared()
        }

        /**
         * onStop from the local recognizer is deliberately not forwarded.
         */
        override fun onStop() {
        }

        override fun onVolume(volume: Float) {
            listener?.onVolume(volume)
        }
    }

    /**
     * Replaces any local recognizer with a new one whose callbacks go through CallbackForwarder. A
     * ready model finishes at once and posts onPrepared on the main thread. Otherwise, if the
     * model resources are downloaded, the success and error callbacks are queued on the recognizer
     * and initialize runs on its scope. If the resources are missing, error 3001 is reported and
     * isRunning is cleared.
     */
    fun initAndPrepareVosk() {
        // 创建Vosk识别器
        voskRecognizer?.release()
        val recognizer = VoskRecognizer(context, CallbackForwarder())
        voskRecognizer = recognizer

        // 设置初始化成功回调
        val successCallback = {
            isPreparing = false
            listener?.onStatus("初始化完成")

            // 只有在用户已经请求开始录音的情况下才开始录音
            if (isRunning) {
                // This starts decoding at once when startRecognition already ran while the model
                // was loading.
                voskRecognizer?.start()
            }
            // 否则保持准备状态，等待用户开始录音
        }

        // 设置初始化错误回调
        val errorCallback = { errorMessage: String ->
            isPreparing = false
            listener?.onError(
                3001,
                "本地模型初始化失败: $errorMessage"
            )
            isRunning = false
        }

        // 初始化模型并设置回调
        recognizer.bizCode = bizCode
        if (recognizer.modelReady) {
            successCallback()
            recognizer.scope.launch(Dispatchers.Main) {
                recognizer.listener?.onPrepared()
            }
        } else {
            // Clears the cache that holds microphone audio until the model is ready.
            recognizer.cachedAudio.reset()
            if (SpeechResourceDownloader.state != SpeechResourceDownloader.DownloadState.SUCCESS) {
                errorCallback("模型资源尚未准备好")
            } else {
                // The callbacks are registered under callbackLock because these lists are shared
                // with the recognizer.
                synchronized(recognizer.callbackLock) {
                    recognizer.successCallbacks.add(successCallback)
                    recognizer.errorCallbacks.add(errorCallback)
                }
                // 仅在尚未开始初始化时启动模型加载
                if (!recognizer.initializing) {
                    // Set before the launch, so a second call on this recognizer only queues its
                    // callbacks.
                    recognizer.initializing = true
                    recognizer.listener?.onEngine("Vosk")
                    recognizer.listener?.onStatus("正在初始化")
                    recognizer.scope.launch {
                        recognizer.initialize()
                    }
                }
            }
        }
    }
}
