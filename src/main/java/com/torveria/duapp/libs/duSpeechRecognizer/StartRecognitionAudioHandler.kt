/*
 * Routes each chunk of microphone PCM to the recognizer of the manager's current strategy. For
 * SERVER, audio is held in audioBuffer, up to bufferLimit, until the socket is connected and
 * autoStart is on. After that it is encoded by the config's message builder and sent as a binary
 * frame, and a failed send resets the connection state and disconnects. For LOCAL, audio goes into
 * the Vosk channel once the model is ready and recording; until then it is cached up to
 * maxCacheBytes.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

internal class StartRecognitionAudioHandler(private val manager: RecognitionManager) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        when (manager.strategy) {
            RecognitionManager.RecognitionStrategy.SERVER -> {
                val recognizer = manager.serverRecognizer ?: return
                // Once a stop is pending, new audio is dropped.
                if (recognizer.stopPending) {
                    return
                }
                if (!recognizer.connected || !recognizer.autoStart || recognizer.webSocket == null) {
                    // Buffered audio is capped. E.g. with a limit of 32000 and 31000 bytes held,
                    // only the first 1000 bytes of a 3200-byte chunk are kept, and later chunks
                    // are dropped.
                    val remaining = recognizer.bufferLimit - recognizer.audioBuffer.size()
                    if (remaining > 0) {
                        if (data.size <= remaining) {
                            recognizer.audioBuffer.write(data)
                        } else {
                            // buffer剩余直接拷贝
                            recognizer.audioBuffer.write(data, 0, remaining)
                        }
                    }
                } else {
                    // A null result from buildAudio skips this chunk.
                    val encoded = recognizer.config.messageBuilder.buildAudio(data) ?: return
                    val sent = recognizer.webSocket?.send(encoded.toByteString(0, encoded.size)) ?: false
                    // send returns false when the socket is closing or its queue is full; the
                    // state is then reset on the main thread and the socket disconnected.
                    if (!sent) {
                        recognizer.scope.launch(Dispatchers.Main) {
                            recognizer.connecting = false
                            recognizer.connected = false
                            recognizer.audioBuffer.reset()
                        }
                        recognizer.disconnect()
                    }
                }
            }
            RecognitionManager.RecognitionStrategy.LOCAL -> {
                val recognizer = manager.voskRecognizer ?: return
                if (recognizer.modelReady && recognizer.recording) {
                    // The copy gives the channel its own array; trySend drops the chunk if the
                    // channel cannot take it.
                    val safeBuffer = Arrays.copyOf(data, data.size)
                    recognizer.audioChannel.trySend(safeBuffer)
                } else {
                    val remaining = recognizer.maxCacheBytes - recognizer.cachedAudio.size()
                    if (remaining > 0) {
                        if (data.size <= remaining) {
                            recognizer.cachedAudio.write(data)
                        } else {
                            recognizer.cachedAudio.write(data, 0, remaining)
                        }
                    }
                }
            }
        }
    }
}
