package com.torveria.duapp.libs.duSpeechRecognizer

import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

class AudioRecorder(
    /** 回调:有声音啦 */
    var onFirstAudio: (() -> Unit)? = null,
    /** 回调:音量 */
    var onVolume: ((Float) -> Unit)? = null,
    /** 回调:音频流 bytes */
    var onAudioData: ((ByteArray) -> Unit)? = null,
    /** 回调:报错了 */
    var onError: ((Exception) -> Unit)? = null,
) {
    private var isRecording = false
    private var audioRecord: AudioRecord? = null
    private var job: Job? = null

    fun start(bufferSize: Int) {
        job = CoroutineScope(Dispatchers.IO).launch {
            recordAudio(bufferSize)
        }
    }

    private suspend fun recordAudio(bufferSize: Int) {
        val buffer = ByteArray(bufferSize)
        while (isRecording) {
            val readSize = audioRecord?.read(buffer, 0, bufferSize) ?: break
            if (readSize <= 0) {
                continue
            }
            // The bytes are copied to readSize, so the callback gets its own array and the next
            // read into buffer cannot change it.
            onAudioData?.invoke(buffer.copyOf(readSize))
            // 16 位 PCM 采样的均方根作为音量
            var sum = 0.0
            var i = 0
            while (i + 1 < readSize) {
                // Little-endian: the low byte is masked to unsigned and the high byte keeps its
                // sign, giving -32768 to 32767.
                val sample = (buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8)
                sum += sample.toDouble() * sample
                i += 2
            }
            // Divides by the sample count, so 4 bytes make 2 samples. With fewer than 2 bytes
            // there is no full sample.
            val volume = if (readSize > 1) sqrt(sum / (readSize / 2)).toFloat() else 0f
            withContext(Dispatchers.Main) {
                onVolume?.invoke(volume)
            }
        }
    }
}
