/*
 * Reads PCM from an AudioRecord in a loop on an IO coroutine and passes each cleaned buffer on
 * through callbacks. Each read is treated as 16-bit little-endian signed samples. A high-pass
 * filter removes DC offset, a noise-floor tracker sets a smoothed gain, and the output loudness
 * becomes a 0 to 100 level. The caller sets audioRecord and sets isRecording to true before start.
 * stopRecording clears the flag and cancels the job, and release frees the AudioRecord only once
 * the read job has finished. Filter and gain state live in processor and carry over from one
 * buffer to the next.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import android.media.AudioRecord
import kotlin.coroutines.coroutineContext
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioRecorder(
    val onAudioData: (ByteArray) -> Unit,
    @JvmField val onError: (Int, String) -> Unit,
    val onVolume: ((Float) -> Unit)?,
    val onFirstAudio: ((Long) -> Unit)?
) {

    @JvmField
    var audioRecord: AudioRecord? = null
    @JvmField
    var job: Job? = null
    val processor = AudioLevelMeter()
    @Volatile
    @JvmField
    var isRecording = false

    /**
     * Its own Job lets release cancel every coroutine launched here at once. The IO dispatcher
     * keeps the blocking read off the main thread.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + Job())

    /** Starts the read loop on [scope]; recording must already be started on [audioRecord]. */
    fun start(bufferSize: Int) {
        job = scope.launch {
            recordAudio(bufferSize)
        }
    }

    suspend fun recordAudio(bufferSize: Int) {
        val buffer = ByteArray(bufferSize)
        var firstAudio = false

        // The loop stops on its next pass once isRecording is false or the coroutine is cancelled.
        // A read that is already blocking is not interrupted by cancellation.
        while (isRecording && coroutineContext[Job]?.isActive != false) {
            try {
                // A null audioRecord yields 0, which falls through every branch and simply goes
                // round the loop again.
                val read = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                when {
                    // The two named error codes are negative too, so they are matched first to
                    // give a readable message, and any other negative value falls to the generic
                    // case. Every error reports code 2001 and ends the loop.
                    read == AudioRecord.ERROR_INVALID_OPERATION -> {
                        onError(2001, "AudioRecord 读取错误: INVALID_OPERATION")
                        break
                    }
                    read == AudioRecord.ERROR_BAD_VALUE -> {
                        onError(2001, "AudioRecord 读取错误: BAD_VALUE")
                        break
                    }
                    read < 0 -> {
                        onError(2001, "AudioRecord 读取错误: $read")
                        break
                    }
                    read > 0 -> {
                        // Fires once per recordAudio call, with the wall-clock milliseconds of the
                        // first non-empty read.
                        if (!firstAudio) {
                            firstAudio = true
                            onFirstAudio?.invoke(System.currentTimeMillis())
                        }

                        // The copy is sized to the bytes read, so the callback gets exactly those
                        // bytes and the reused buffer is never handed out.
                        val audioData = buffer.copyOf(read)
                        // Two bytes make one sample, so an odd trailing byte is passed on as read
                        // and is not filtered.
                        val sampleCount = read / 2

                        // 去除直流分量（一阶高通滤波），同时累计输入能量
                        var inputSum = 0.0
                        for (i in 0 until sampleCount) {
                            val index = i * 2
                            // The low byte comes first, and values above 32767 fold to negative.
                            // For example, bytes 0x00, 0x80 give 32768, which becomes -32768.
                            var sample = (audioData[index].toInt() and 0xFF) or
                                    ((audioData[index + 1].toInt() and 0xFF) shl 8)
                            if (sample > 32767) sample -= 65536
                            val x = sample.toDouble()
                            inputSum += x * x
                            // One-pole DC blocker: y = 0.995*previous y + x - previous x. A
                            // constant input of 1000, starting from zero state, gives 1000, then
                            // 995, then about 990, decaying toward 0.
                            val filtered = processor.highPassOutput * 0.995 + (x - processor.previousSample)
                            processor.previousSample = x
                            processor.highPassOutput = filtered
                            val out = filtered.coerceIn(-32768.0, 32767.0).toInt()
                            audioData[index] = (out and 0xFF).toByte()
                            audioData[index + 1] = ((out ushr 8) and 0xFF).toByte()
                        }

                        // 更新噪声基底，并按信噪比平滑调整增益
                        var inputRms = sqrt(inputSum / sampleCount)
                        if (inputRms < 1.0) inputRms = 1.0
                        val inputDb = log10(inputRms / 32768.0) * 20.0
                        val noiseFloor = processor.noiseFloorDb
                        // The floor moves toward quieter input quickly (2% per buffer) and toward
                        // louder input slowly (0.5%), so speech barely lifts it. For example, with
                        // a floor of -60 and input of -40, -40 is not below -57, so the floor
                        // becomes -59.9.
                        processor.noiseFloorDb = if (inputDb < noiseFloor + 3.0) {
                            0.02 * inputDb + noiseFloor * 0.98
                        } else {
                            0.005 * inputDb + noiseFloor * 0.995
                        }
                        val snr = inputDb - processor.noiseFloorDb
                        // The gain steps up with how far the buffer sits above the floor.
                        // Continuing the example, an snr of 19.9 picks 1.0.
                        val targetGain = when {
                            snr < 0.0 -> 0.2
                            snr < 6.0 -> 0.4
                            snr < 12.0 -> 0.7
                            else -> 1.0
                        }
                        // The gain moves 20% toward the target each buffer to avoid jumps. For
                        // example, going from 0.4 toward a target of 1.0 gives 0.52.
                        processor.gain = targetGain * 0.2 + processor.gain * 0.8

                        // 应用增益，并累计输出能量
                        var outputSum = 0.0
                        // Below 1, each sample is scaled and written back. Otherwise the samples
                        // are left as they are and only measured.
                        if (processor.gain < 1.0) {
                            for (i in 0 until sampleCount) {
                                val index = i * 2
                                var sample = (audioData[index].toInt() and 0xFF) or
                                        ((audioData[index + 1].toInt() and 0xFF) shl 8)
                                if (sample > 32767) sample -= 65536
                                val out = (sample * processor.gain).coerceIn(-32768.0, 32767.0).toInt()
                                audioData[index] = (out and 0xFF).toByte()
                                audioData[index + 1] = ((out ushr 8) and 0xFF).toByte()
                                val y = out.toDouble()
                                outputSum += y * y
                            }
                        } else {
                            for (i in 0 until sampleCount) {
                                val index = i * 2
                                var sample = ((audioData[index + 1].toInt() and 0xFF) shl 8) or
                                        (audioData[index].toInt() and 0xFF)
                                if (sample > 32767) sample -= 65536
                                val y = sample.toDouble()
                                outputSum += y * y
                            }
                        }

                        // 音量：0 ~ 100
                        val outputRms = sqrt(outputSum / sampleCount)
                        // Maps -60..0 dBFS onto 0..100. For example, an RMS of 328 (about -40 dB)
                        // gives (-40+60)/60*100, about 33.
                        val audioLevel = if (outputRms < 1.0) 0f else
                            ((log10(outputRms / 32768.0) * 20.0 + 60.0) / 60.0 * 100.0)
                                .coerceIn(0.0, 100.0).toFloat()

                        // Runs on the IO thread. Only the volume callback is switched to Main, and
                        // the loop waits for that switch to finish before reading again.
                        onAudioData(audioData)

                        withContext(Dispatchers.Main) {
                            onVolume?.invoke(audioLevel)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors raised after isRecording was cleared are dropped. The loop ends in both
                // cases.
                if (isRecording) {
                    onError(2001, "录音过程中出错: ${e.message}")
                }
                break
            }
        }
    }

    /**
     * Does nothing unless isRecording is true. It keeps audioRecord, only stopping it, and any
     * exception from stop is swallowed.
     */
    fun stopRecording() {
        if (!isRecording) return

        isRecording = false
        job?.cancel()
        job = null

        try {
            audioRecord?.stop()
        } catch (e: Exception) {
            // 忽略停止时的异常
        }
    }

    /**
     * The job is captured before stopRecording nulls it. This way the AudioRecord is released only
     * after the read loop has finished, and never while a read may still be using it.
     */
    fun release() {
        val readJob = job
        stopRecording()
        scope.cancel()
        val record = audioRecord
        audioRecord = null
        if (readJob != null) {
            readJob.invokeOnCompletion { record?.release() }
        } else {
            record?.release()
        }
    }
}
