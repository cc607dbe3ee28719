/*
 * Turns 16-bit little-endian mono PCM chunks into partial and final text with a Vosk model, and
 * delivers results, volume levels and status to a RecognitionCallback on the main thread.
 * initialize loads the model on an IO coroutine, preferring a downloaded directory and falling
 * back to a copy of the bundled assets. start launches one consumer that drains audioChannel,
 * measures level and feeds the recognizer. stopGracefully waits for the queue to empty, then asks
 * for the final result under a 1 s timeout, and release closes the native objects. recognizerLock
 * guards every access to recognizer and model, because the consumer, the stop worker, the
 * initializer and release can run on different threads.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import android.content.Context
import app.log2.AppLogger
import com.torveria.duapp.libs.bpm.BM
import org.json.JSONObject
import org.vosk.Model
import org.vosk.Recognizer
import coroutine.ScopeContextFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoskRecognizer(
    private val context: Context,
    listener: RecognitionCallback?
) {
    /**
     * Every delivery reads this field at send time through listener?, so replacing it redirects
     * later events and a null listener drops them.
     */
    @JvmField
    internal var listener: RecognitionCallback? = listener

    private var model: Model? = null
    @JvmField
    internal var recognizer: Recognizer? = null

    /**
     * Volatile because the IO coroutines in initialize and stopGracefully read it while callers
     * write it from other threads.
     */
    @Volatile
    internal var recording = false

    /**
     * Set only after recognizer is assigned and any cached audio has been fed, so true implies a
     * usable recognizer until release clears it.
     */
    @Volatile
    internal var modelReady = false

    /**
     * Set at the start of initialize and cleared on each of its exit paths and by release.
     */
    @Volatile
    internal var initializing = false

    /**
     * Together with finalResultCallback, this makes onDone run at most once: the stop worker or
     * the timeout, both on Main, clears it first and the other then skips.
     */
    private var finalResultPending = false

    private var finalResultCallback: (() -> Unit)? = null

    private var audioProcessJob: Job? = null
    /**
     * Work defaults to IO, and every listener call hops to Dispatchers.Main.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + ScopeContextFactory.create())
    
    /**
     * Guards both callback lists; flushCallbacks empties them once initialization ends, and
     * release discards them without invoking.
     */
    internal val callbackLock = Any()
    internal val successCallbacks = mutableListOf<() -> Unit>()
    internal val errorCallbacks = mutableListOf<(String) -> Unit>()
    
    private val recognizerLock = Any()
    private val levelMeter = AudioLevelMeter()

    internal val cachedAudio = ByteArrayOutputStream()
    internal val maxCacheBytes = 96000
    var bizCode: String = ""

    /**
     * Unlimited capacity, so senders never suspend or lose chunks; it is not closed here, so
     * chunks sent between sessions wait for the next consumer.
     */
    @JvmField
    internal val audioChannel = Channel<ByteArray>(Channel.UNLIMITED)

    /**
     * Returns the downloaded model directory if it exists as a directory, otherwise the path of
     * the asset copy in filesDir.
     */
    private fun prepareModel(): String {
        val unzippedModelPath = SpeechResourceDownloader.modelPath
        AppLogger.info("VoskRecognizer prepareModel: unzippedModelPath = $unzippedModelPath")
        if (unzippedModelPath != null) {
            val modelDir = File(unzippedModelPath)
            if (modelDir.exists() && modelDir.isDirectory) {
                AppLogger.info("VoskRecognizer prepareModel: Using downloaded model at $unzippedModelPath")
                return unzippedModelPath
            }
            AppLogger.warn("VoskRecognizer prepareModel: Downloaded model path does not exist or is not a directory: $unzippedModelPath")
        }
        AppLogger.info("VoskRecognizer prepareModel: Falling back to assets model")
        // 兜底：将assets中的模型复制到应用目录
        val assetModelName = "vosk-model-small-cn-0.22"
        val targetDir = File(context.filesDir, assetModelName)
        val targetPath = targetDir.absolutePath
        
        val copiedMarker = File(context.filesDir, "$assetModelName.copied")
        // The target directory is reused only after a copy into it has completed.
        if (!copiedMarker.exists()) {
            // A copy that stopped before the marker was written can leave partial files behind, so
            // the directory is wiped before copying again.
            targetDir.deleteRecursively()
            targetDir.mkdirs()
            copyAssetsRecursively(targetDir, assetModelName)
            copiedMarker.createNewFile()
        }
        return targetPath
    }

    /**
     * AssetManager cannot tell files from folders, so an entry whose list is empty or fails is
     * copied as a file, and one with children is created and recursed into. A failing top-level
     * list becomes an IOException, which initialize catches.
     */
    private fun copyAssetsRecursively(dir: File, assetDir: String) {
        val assetManager = context.assets
        val files = try {
            assetManager.list(assetDir)
        } catch (e: Exception) {
            throw IOException("模型目录不存在: assets/$assetDir\n请将 VOSK 中文模型解压到 assets/vosk-model-small-cn-0.22/ 下，下载地址：https://alphacephei.com/vosk/models/vosk-model-small-cn-0.22.zip", e)
        } ?: return
        for (f in files) {
            val assetPath = "$assetDir/$f"
            val targetFile = File(dir, f)
            val subFiles = runCatching { assetManager.list(assetPath) }.getOrNull()
            if (subFiles.isNullOrEmpty()) {
                assetManager.open(assetPath).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } else {
                targetFile.mkdirs()
                copyAssetsRecursively(targetFile, assetPath)
            }
        }
    }

    /**
     * Reports the buffer size even when empty (pending 0, duration 0). Example: 48000 bytes gives
     * 48000*1000/32000 = 1500 ms.
     */
    private fun processCachedAudio() {
        val size = cachedAudio.size()
        val extra = HashMap<String, String>()
        extra["pending"] = if (size > 0) "1" else "0"
        // 16kHz 16bit 单声道：每秒 32000 字节
        extra["duration"] = (size * 1000L / 32000L).toString()
        extra["bizcode"] = bizCode
        scope.launch(Dispatchers.Main) {
            BM.community().report("community_speech_recognizer_pending_buffer", extra)
        }
        if (size <= 0) return
        val data = cachedAudio.toByteArray()
        // Reset right after the copy so the same audio is never fed twice.
        cachedAudio.reset()
        // An odd trailing byte is dropped by the integer division.
        val sampleCount = data.size / 2
        val audioData = ShortArray(sampleCount)
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(audioData)
        val level = levelMeter.processAndMeasure(audioData, sampleCount)
        scope.launch(Dispatchers.Main) { listener?.onVolume(level) }
        synchronized(recognizerLock) {
            // The return value is discarded, so text from this audio comes out through later
            // result calls.
            recognizer?.acceptWaveForm(audioData, sampleCount)
        }
    }

    /**
     * A second call while recording reports 4001 and leaves the running session untouched.
     */
    fun start() {
        if (recording) {
            listener?.onError(4001, "识别已在进行中")
            return
        }
        // Clears filter, noise-floor and gain state so a new session does not inherit levels from
        // the previous one.
        levelMeter.previousSample = 0.0
        levelMeter.highPassOutput = 0.0
        levelMeter.noiseFloorDb = -60.0
        levelMeter.gain = 1.0
        recording = true
        
        // 在 IO 协程中消费下面的队列
        audioProcessJob?.cancel()
        // The old consumer is cancelled first, so at most one job reads the shared channel.
        audioProcessJob = scope.launch {
            // Suspends while the channel is empty; the loop ends only when this job is cancelled.
            for (data in audioChannel) {
                if (!isActive) break
                val sampleCount = data.size / 2
                val audioData = ShortArray(sampleCount)
                ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(audioData)
                val level = levelMeter.processAndMeasure(audioData, sampleCount)
                scope.launch(Dispatchers.Main) { listener?.onVolume(level) }
                
                // isFinal is null while recognizer is null, before initialize finishes, so such a
                // chunk still drives the volume meter but is neither decoded nor kept.
                val isFinal = synchronized(recognizerLock) {
                    recognizer?.acceptWaveForm(audioData, sampleCount)
                }
                // True means Vosk closed an utterance, and result holds its text; false means it
                // is still open and only a partial hypothesis exists.
                if (isFinal == true) {
                    val finalText = synchronized(recognizerLock) {
                        extractText(recognizer?.result)
                    }
                    if (finalText.isNotEmpty()) {
                        scope.launch(Dispatchers.Main) {
                            listener?.onResult(finalText, true)
                        }
                    }
                } else if (isFinal == false) {
                    val partialText = synchronized(recognizerLock) {
                        val partialJson = recognizer?.partialResult
                        // Null or malformed JSON yields an empty string, which the check below
                        // suppresses.
                        runCatching { JSONObject(partialJson ?: "").optString("partial", "").replace(" ", "") }
                            .getOrDefault("")
                    }
                    if (partialText.isNotEmpty()) {
                        scope.launch(Dispatchers.Main) {
                            listener?.onResult(partialText, false)
                        }
                    }
                }
            }
        }
        
        // Before the model is ready, onStart and the cached audio are left to initialize, which
        // checks recording when loading completes.
        if (modelReady) {
            processCachedAudio()
            scope.launch(Dispatchers.Main) { listener?.onStart() }
        }
    }

    /**
     * Stops taking audio and decodes what is queued; onDone, if given, runs once the final result is
     * delivered, or after 1 s at the latest.
     */
    fun stopGracefully(onDone: (() -> Unit)? = null) {
        if (onDone != null) {
            finalResultPending = true
            finalResultCallback = onDone
        }
        recording = false
        // Captured now so that a start() during the wait, which replaces audioProcessJob, does not
        // have its new consumer cancelled.
        val stoppingJob = audioProcessJob
        scope.launch {
            // 等待剩余的数据处理完毕
            while (!audioChannel.isEmpty) {
                kotlinx.coroutines.delay(50)
            }
            stoppingJob?.cancel()

            // finalResult flushes whatever the recognizer still holds.
            val stopWorkerJob = scope.launch(Dispatchers.IO) {
                val finalText = synchronized(recognizerLock) {
                    extractText(recognizer?.finalResult)
                }
                // If the timeout has cancelled this worker while the native call ran, its result
                // is not delivered.
                if (!isActive) return@launch
                if (finalText.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        listener?.onResult(finalText, true)
                    }
                }
                if (!isActive) return@launch
                withContext(Dispatchers.Main) {
                    if (finalResultPending) {
                        finalResultPending = false
                        finalResultCallback?.invoke()
                        finalResultCallback = null
                    }
                }
            }

            // Timeout path: after 1000 ms, if onDone has not run, the worker is cancelled and
            // onDone runs here instead.
            scope.launch(Dispatchers.Main) {
                kotlinx.coroutines.delay(1000)
                if (finalResultPending) {
                    AppLogger.warn("VoskRecognizer finalizeAndComplete: Timeout waiting for Vosk final result, forcing stop")
                    stopWorkerJob.cancel()
                    finalResultPending = false
                    finalResultCallback?.invoke()
                    finalResultCallback = null
                }
            }
        }
    }

    fun release() {
        // onStop is sent only if a session was running.
        val wasRecording = recording
        recording = false
        finalResultPending = false
        if (wasRecording) {
            listener?.onStop()
        }
        // Closing under the lock means no consumer or worker can call into the native recognizer
        // while it is freed; runCatching keeps one failed close from skipping the other.
        synchronized(recognizerLock) {
            runCatching { recognizer?.close() }
            runCatching { model?.close() }
            recognizer = null
            model = null
        }
        modelReady = false
        initializing = false
        synchronized(callbackLock) {
            successCallbacks.clear()
            errorCallbacks.clear()
        }
    }

    fun initialize() {
        // Already loaded: only onPrepared is repeated, and the callback lists are left as they
        // are.
        if (modelReady) {
            scope.launch(Dispatchers.Main) { listener?.onPrepared() }
            return
        }
        initializing = true
        scope.launch {
            try {
                // Without the local library the model is not built; pending error callbacks and
                // onError 3001 get the same message.
                if (!SpeechResourceDownloader.isLocalModelReady(context)) {
                    initializing = false
                    val msg = "VOSK 初始化失败: 本地库未加载"
                    withContext(Dispatchers.Main) {
                        flushCallbacks(false, msg)
                        listener?.onError(3001, msg)
                    }
                    return@launch
                }

                val modelPath = prepareModel()
                val loadedModel = Model(modelPath)
                // 16000 Hz matches the 32000 bytes per second assumed for cached audio.
                val loadedRecognizer = Recognizer(loadedModel, 16000.0f)
                synchronized(recognizerLock) {
                    model = loadedModel
                    recognizer = loadedRecognizer
                }
                if (recording) {
                    processCachedAudio()
                }
                // Set after the cached audio is fed, so the consumer cannot decode new chunks
                // ahead of older buffered audio.
                modelReady = true
                initializing = false

                withContext(Dispatchers.Main) {
                    listener?.onStatus("初始化完成")
                    listener?.onPrepared()
                    // If start() ran before the model was ready, it skipped onStart. Cached audio
                    // was fed before modelReady was set, and onStart fires here instead.
                    if (recording) {
                        listener?.onStart()
                    }
                    flushCallbacks(success = true)
                }
            } catch (e: Exception) {
                AppLogger.error("VoskRecognizer VOSK 初始化失败", e)
                initializing = false
                val msg = "VOSK 初始化失败: ${e.message}"
                withContext(Dispatchers.Main) {
                    flushCallbacks(false, msg)
                    listener?.onError(3001, msg)
                }
            }
        }
    }

    /**
     * Null or malformed JSON gives an empty string; spaces between recognized words are removed.
     */
    private fun extractText(json: String?): String =
        runCatching { JSONObject(json ?: "").optString("text", "").replace(" ", "") }
            .getOrDefault("")

    private fun flushCallbacks(
        success: Boolean = false,
        errorMessage: String? = null
    ) {
        // Lists are copied and cleared under the lock, then invoked outside it, so each callback
        // runs once and a slow callback does not hold the lock.
        val (successCbs, errorCbs) = synchronized(callbackLock) {
            val copySuccess = successCallbacks.toList()
            val copyError = errorCallbacks.toList()
            successCallbacks.clear()
            errorCallbacks.clear()
            Pair(copySuccess, copyError)
        }
        if (success) {
            successCbs.forEach { it.invoke() }
        } else if (errorMessage != null) {
            errorCbs.forEach { it.invoke(errorMessage) }
        }
    }
}
