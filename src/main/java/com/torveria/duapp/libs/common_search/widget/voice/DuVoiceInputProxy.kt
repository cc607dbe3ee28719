/*
 * Turns recognizer callbacks into calls on a listener and adds three coroutine timers: a
 * maximum-duration timeout, a silence warning and a final-seconds countdown. Most callbacks and
 * state changes are posted to the main thread through scope. startRecording starts the recognizer
 * and these timers, and each non-empty partial result restarts the silence timer. Errors cancel
 * the timers. release() cancels the timers and the scope, then drops the listener. Nothing is
 * launched or dispatched while scope is null, so it must be assigned before startRecording.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.voice.input.VoiceInput
import app.voice.input.VoiceInputCallback
import app.voice.input.VoiceInputController

/**
 * DuVoiceInputProxy
 *
 * Wraps [VoiceInputController] and adds timeout, silence and countdown handling on top of its callbacks.
 */
class DuVoiceInputProxy : VoiceInputCallback {

    internal val recognizer: VoiceInput = VoiceInputController()
    internal var listener: com.torveria.duapp.libs.common_search.widget.voice.VoiceInputCallback? = null
    internal var config: DuVoiceInputConfig = DuVoiceInputConfig()

    /**
     * When null, every timer and dispatchOnMain call is silently skipped.
     */
    internal var scope: CoroutineScope? = null
    private var timeoutJob: Job? = null
    private var silenceJob: Job? = null
    private var countdownJob: Job? = null
    /**
     * Holds the last non-empty trimmed partial; the timeout checks whether it is empty to decide
     * between cancel and stopListening.
     */
    internal var transcript: String = ""
    private var state: DuVoiceInputState = DuVoiceInputState.IDLE

    override fun onReady() {
        dispatchOnMain { updateState(DuVoiceInputState.IDLE) }
    }

    override fun onPartialResult(text: String) {
        dispatchOnMain {
            val normalized = text.trim()
            // Whitespace-only partials are ignored, so they neither replace the transcript nor
            // restart the silence timer.
            if (normalized.isEmpty()) return@dispatchOnMain
            transcript = normalized
            // The warning fires only after silenceTimeoutMs passes with no new text; a null
            // timeout disables it.
            config.silenceTimeoutMs?.let { debounce ->
                silenceJob?.cancel()
                silenceJob = scope?.launch {
                    delay(debounce)
                    listener?.onWarning(DuVoiceWarningCode.NO_SPEECH_DETECTED)
                }
            }
            listener?.onPartialResult(normalized)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        // Unlike the other callbacks, this one is forwarded on the caller's thread.
        listener?.onRmsChanged(volume)
    }

    override fun onError(error: Int) {
        dispatchOnMain {
            // Cancelling first stops any pending timeout or countdown from reporting after the
            // error.
            cancelJobs()
            updateState(DuVoiceInputState.ERROR)
            // 1001 is the recognizer's network failure code
            val errorCode = if (error == 1001) {
                DuVoiceErrorCode.NETWORK_ERROR
            } else {
                DuVoiceErrorCode.SDK_ERROR
            }
            listener?.onError(errorCode)
        }
    }

    /**
     * It only runs once the caller adds it to a lifecycle, and it ties release() to that owner's
     * destruction.
     */
    class ProxyLifecycleObserver(private val proxy: DuVoiceInputProxy) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            proxy.release()
        }
    }

    fun startRecording() {
        // Clearing this prevents text from an earlier session from steering the timeout branch.
        transcript = ""
        recognizer.startListening()
        updateState(DuVoiceInputState.RECORDING)

        timeoutJob?.cancel()
        timeoutJob = scope?.launch {
            delay(config.maxDurationMs)
            // Any other timeoutAction leaves the session running past maxDurationMs. Calls here
            // run on the scope's dispatcher; only the no-speech warning goes through
            // dispatchOnMain.
            when (config.timeoutAction) {
                DuVoiceTimeoutAction.STOP -> {
                    listener?.onListeningStop()
                    // This also cancels the running coroutine, but the following lines have no
                    // suspension point, so they still execute.
                    cancelJobs()
                    if (transcript.isEmpty()) {
                        recognizer.cancel()
                        dispatchOnMain {
                            listener?.onWarning(DuVoiceWarningCode.NO_SPEECH_DETECTED)
                        }
                    } else {
                        recognizer.stopListening()
                    }
                }
                DuVoiceTimeoutAction.CANCEL -> {
                    cancelJobs()
                    recognizer.cancel()
                    listener?.onError(DuVoiceErrorCode.TIMEOUT)
                }
                else -> {}
            }
        }

        silenceJob?.cancel()
        // It covers the case where no partial result ever arrives.
        config.silenceTimeoutMs?.let { silence ->
            silenceJob = scope?.launch {
                delay(silence)
                listener?.onWarning(DuVoiceWarningCode.NO_SPEECH_DETECTED)
            }
        }

        countdownJob?.cancel()
        config.countdownWarningFromSeconds?.let { seconds ->
            countdownJob = scope?.launch {
                // For example, maxDurationMs 60000 and 10 seconds give a 50000 ms delay, then
                // reports of 10 down to 0, one per second, ending at 60000 ms. If the countdown is
                // longer than the limit, it starts at once.
                val startDelay = config.maxDurationMs - seconds * 1000L
                if (startDelay > 0) {
                    delay(startDelay)
                }
                var remaining = seconds
                while (remaining >= 0) {
                    listener?.onProgressChanged(remaining)
                    remaining--
                    if (remaining < 0) break
                    delay(1000L)
                }
            }
        }
    }

    private fun updateState(newState: DuVoiceInputState) {
        // State changes at once, but the listener hears about it later, on the main thread.
        state = newState
        dispatchOnMain { listener?.onStateChanged(newState) }
    }

    internal fun dispatchOnMain(block: () -> Unit) {
        scope?.launch(Dispatchers.Main) { block() }
    }

    internal fun cancelJobs() {
        timeoutJob?.cancel()
        silenceJob?.cancel()
        countdownJob?.cancel()
        timeoutJob = null
        // Clearing the references turns later cancel calls into no-ops.
        silenceJob = null
        countdownJob = null
    }

    fun release() {
        cancelJobs()
        recognizer.release()
        // This drops pending timers and main-thread dispatches; after this, startRecording
        // launches nothing until a new scope is set.
        scope?.cancel()
        scope = null
        listener = null
        state = DuVoiceInputState.IDLE
        transcript = ""
    }
}
