/*
 * Streams captured audio to a recognition server over an OkHttp WebSocket and passes the server's
 * parsed events to a RecognitionCallback. SocketListener receives socket callbacks on OkHttp's
 * thread, updates the shared flags and hands parsed events to handleServerEvent on the main
 * dispatcher. Audio captured before a session begins waits in audioBuffer and is flushed by
 * beginSession or onOpen, whichever finds the other already done. stop cancels at once and
 * silences the failure that follows; stopGracefully sends the stop message and waits for a final
 * result, end event, close, failure or a 1 s timeout, each of which ends in completeStop.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import com.torveria.duapp.libs.bpm.BM
import coroutine.ScopeContextFactory
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log2.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class ServerRecognizer(
    internal val config: ServerConfig,
    listener: RecognitionCallback?,
) {

    @JvmField
    var listener: RecognitionCallback? = listener

    /**
     * Cleared by stop and disconnect; later sends then do nothing because every send goes through
     * a safe call.
     */
    internal var webSocket: WebSocket? = null

    /**
     * Written both from OkHttp's listener thread and from callers, so it is volatile; it is true
     * only after onOpen and until a stop, close or failure.
     */
    @Volatile
    internal var connected = false

    @Volatile
    internal var connecting = false

    // 标记连接是否曾经成功建立过
    internal var connectionEstablished = false

    private var startTime = 0L
    /**
     * Set by stopGracefully and cleared by completeStop or stop; the result, end, close, failure
     * and timeout paths each check it before finishing a graceful stop.
     */
    internal var stopPending = false

    // 标记是否因为用户主动调用 stop() 而取消的连接
    @Volatile
    internal var userCancelled = false

    // 延迟断开的回调
    private var finishCallback: (() -> Unit)? = null

    // 标记连接成功后是否立即开始识别并发送缓存音频
    internal var autoStart = false

    /**
     * Built lazily on first use with the config timeouts; pings every 3000 ms keep the socket
     * alive and let a dead peer surface as onFailure.
     */
    internal val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .pingInterval(3000, TimeUnit.MILLISECONDS)
            .build()
    }

    internal var lastMessage = ""
    @JvmField
    val scope =
        CoroutineScope(Dispatchers.IO + ScopeContextFactory.create())

    internal val audioBuffer = ByteArrayOutputStream()
    /**
     * 3000 * 32 = 96000 bytes, which at the 32000 bytes per second used in flushPendingAudio is
     * 3000 ms of audio.
     */
    internal val bufferLimit = 3000 * 32

    private var bizCode = ""

    /**
     * 用户主动停止并断开连接
     */
    fun stop() {
        AppLogger.info("ServerRecognizer stop: User initiated disconnect")
        // Must be set before cancel(), because cancelling makes the listener's onFailure run and
        // it checks this flag to skip the error report.
        userCancelled = true
        connected = false
        stopPending = false
        // Dropping the callback means an earlier stopGracefully's onDone never runs once stop is
        // called.
        finishCallback = null

        val stopBytes = config.messageBuilder.buildStop()
        webSocket?.send(stopBytes.toByteString(0, stopBytes.size))
        // 立即断开连接
        webSocket?.cancel()
        webSocket = null
        listener?.onStatus("已断开链接")
    }

    /**
     * Lets the captured audio go out: when the socket is already up, what was buffered is sent now
     * and the listener hears onStart; otherwise both happen when it opens.
     */
    fun beginSession() {
        autoStart = true
        if (connected) {
            flushPendingAudio()
            scope.launch(Dispatchers.Main) { listener?.onStart() }
        }
    }

    /**
     * Ends the session without losing its tail: the server is told that no more audio follows, and
     * onDone runs once its final result or end event arrives, or after 1 s at the latest.
     */
    fun stopGracefully(onDone: () -> Unit) {
        AppLogger.info("ServerRecognizer stopGracefully: Initiating graceful disconnect")
        stopPending = true
        finishCallback = onDone
        // Clearing this first keeps a later beginSession from flushing more audio after the stop
        // message.
        connected = false
        val socket = webSocket
        if (socket == null) {
            // With no socket there is nothing to wait for, so onDone runs at once on the caller's
            // thread.
            completeStop()
            return
        }
        val stopBytes = config.messageBuilder.buildStop()
        socket.send(stopBytes.toByteString(0, stopBytes.size))
        scope.launch(Dispatchers.Main) { reportWaitingForResult() }
        // The timeout runs in its own coroutine, so it fires 1000 ms later even if no server event
        // ever arrives.
        scope.launch(Dispatchers.Main) { forceStopAfterTimeout() }
    }

    /**
     * 处理服务器事件
     */
    private suspend fun handleServerEvent(event: RecognitionResult) {
        // Always entered on the main dispatcher, because both onMessage overloads launch it there.
        when (event) {
            is RecognitionResult.Result -> {
                listener?.onResult(event.text, event.isFinal)
                if (event.isFinal) {
                    val duration = System.currentTimeMillis() - startTime
                    val params = hashMapOf(
                        "success" to "1",
                        "duration" to duration.toString(),
                        "message" to lastMessage,
                    )
                    BM.ar().track("community_speech_recognizer_result", params)
                }
                // 如果stopPending标志为true，表示正在等待服务端最终结果
                // 收到最终结果后关闭WebSocket
                if (stopPending && event.isFinal) {
                    // Closing before completeStop lets onClosed later find stopPending already
                    // false, so it adds no second completion.
                    webSocket?.close(1000, "Received final result")
                    completeStop()
                }
            }

            is RecognitionResult.Error -> {
                listener?.onError(1002, "服务端错误: ${event.message}")
                // This does not call completeStop; a pending graceful stop is finished by the
                // timeout or by the failure that the cancel produces.
                disconnect()
            }

            is RecognitionResult.End -> {
                // 服务端已发送结束信号，可以关闭连接
                // 如果stopPending标志为true，表示正在等待服务端结果
                // 此时服务端已发送结束信号，主动关闭WebSocket
                if (stopPending) {
                    webSocket?.close(1000, "Received end event")
                    completeStop()
                }
            }

            is RecognitionResult.Empty -> {
            }
        }
    }

    private suspend fun reportSendAudioFailure() {
        listener?.onError(1001, "发送音频数据失败")
    }

    private suspend fun reportWaitingForResult() {
        listener?.onStatus("正在等待服务端结果")
    }

    private fun completeStop() {
        // Cleared first so forceStopAfterTimeout, which checks this flag, does nothing once the
        // stop has already completed.
        stopPending = false
        finishCallback?.invoke()
        finishCallback = null
    }

    private suspend fun forceStopAfterTimeout() {
        delay(1000)
        // False here means a final result, end event, close or failure already finished the stop
        // within the second.
        if (stopPending) {
            AppLogger.warn("ServerRecognizer stopGracefully: Timeout waiting for server final result, forcing stop")
            completeStop()
            disconnect()
        }
    }

    /**
     * 断开连接
     */
    internal fun disconnect() {
        AppLogger.info("ServerRecognizer handleConnectionError: Disconnecting WebSocket")
        connected = false
        // cancel drops the socket at once without a closing handshake, unlike the close(1000)
        // calls used on a final result.
        webSocket?.cancel()
        webSocket = null
    }

    /**
     * WebSocket 事件监听器
     */
    internal inner class SocketListener : WebSocketListener() {
        /**
         * Runs on OkHttp's thread: status and onStart are posted to Main, but the flush below runs
         * here, so buffered audio can reach the server before the listener hears onStart.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            AppLogger.info("ServerRecognizer WebSocket onOpen")
            connected = true
            connecting = false
            connectionEstablished = true

            val duration = System.currentTimeMillis() - startTime
            val params = hashMapOf(
                "success" to "1",
                "duration" to duration.toString(),
                "message" to lastMessage,
                "bizcode" to bizCode
            )
            scope.launch(Dispatchers.Main) {
                BM.community().track("community_speech_recognizer_link", params)
                listener?.onStatus("初始化完成")
                listener?.onPrepared()
                if (autoStart) {
                    listener?.onStart()
                }
            }
            if (autoStart) {
                flushPendingAudio()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = config.messageParser.parse(text)
            scope.launch(Dispatchers.Main) {
                handleServerEvent(event)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val event = config.messageParser.parseBytes(bytes.toByteArray())
            scope.launch(Dispatchers.Main) {
                handleServerEvent(event)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            AppLogger.info("ServerRecognizer onClosing: code=$code, reason=$reason")
            // Answers the server's close frame with 1000 so the closing handshake completes and
            // onClosed follows.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            AppLogger.info("ServerRecognizer onClosed: code=$code, reason=$reason")
            connected = false
            scope.launch(Dispatchers.Main) {
                listener?.onStatus("已断开链接")
            }
            // Nulls the field, so later sends do nothing and stop's cancel becomes a no-op.
            disconnect()
            if (stopPending) {
                scope.launch(Dispatchers.Main) {
                    completeStop()
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            AppLogger.info("ServerRecognizer onFailure: error=${t.message}, responseCode=${response?.code}")
            connecting = false
            // 如果是用户主动取消的连接，不报告错误
            if (userCancelled) {
                AppLogger.info("ServerRecognizer WebSocket was canceled by user, ignoring onFailure")
                return
            }
            connected = false
            if (stopPending) {
                scope.launch(Dispatchers.Main) {
                    completeStop()
                }
            } else {
                scope.launch(Dispatchers.Main) {
                    // For example, a 401 or 403 during the handshake gives 1004, a connect timeout
                    // before opening gives 1003, and a drop after onOpen gives 1001.
                    if (!connectionEstablished) {
                        // 连接时认证失败的处理
                        if (response?.code == 401 || response?.code == 403) {
                            listener?.onError(1004, "WebSocket 鉴权失败: ${response?.message}")
                        } else {
                            listener?.onError(1003, "WebSocket 建立连接失败: ${t.message}")
                        }
                    } else {
                        listener?.onError(1001, "WebSocket 连接异常断开: ${t.message}")
                    }
                    listener?.onStatus("已断开链接")
                }
                disconnect()
            }
        }
    }

    private fun flushPendingAudio() {
        val bufferSize = audioBuffer.size()
        val params = hashMapOf(
            "pending" to if (bufferSize > 0) "1" else "0",
            "duration" to ((bufferSize * 1000.toLong()) / 32000).toString(),
            "bizcode" to bizCode
        )
        scope.launch(
            Dispatchers.Main
        ) {
            BM.community().track("community_speech_recognizer_pending_buffer", params)
        }
        if (bufferSize > 0) {
            val audioData = audioBuffer.toByteArray()
            // Reset right after copying so the same bytes are never sent twice; if buildAudio
            // returns null the copied audio is dropped.
            audioBuffer.reset()
            // 使用配置的消息构建器发送音频数据
            val message = config.messageBuilder.buildAudio(audioData)
            message?.let {
                webSocket?.send(it.toByteString(0, it.size))
            }
        }
    }
}
