/*
 * Turns voice-button gestures into VoiceState updates and VoiceEvent emissions. onLongPress checks
 * RECORD_AUDIO, then the active network. Only when both pass does it clear recognizedText, stamp
 * pressStartTime and move the phase to FINGER_DOWN. onRelease then moves to PENDING_RESULT and
 * onCancel back to IDLE; both skip the update when the phase is already IDLE. onLongPress,
 * onRelease and onCancel each first emit a GestureAction whose VoiceSessionInfo comes from
 * buildResult, so pressStartTime and recognizedText carry across calls.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.libs.du_component.util.LifecycleBoundCallback
import com.torveria.duapp.libs.du_component.util.MutableStateLiveData

class DuVoiceInputViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The public state exposes this same instance.
     */
    private val _state = MutableStateLiveData(VoiceState())
    val state: MutableStateLiveData<VoiceState> = _state

    val events = BusLiveData<VoiceEvent>()

    val cancelZoneRectRequest = LifecycleBoundCallback<Unit, Rect>()

    var recognizedText: String = ""
        internal set

    /**
     * Stays 0 until the first accepted long press and is not reset in this class, so buildResult
     * treats 0 as no press yet.
     */
    private var pressStartTime: Long = 0

    /**
     * 处理长按手势：校验录音权限与网络后进入按下状态并开始计时。
     */
    fun onLongPress() {
        // Emitted before the permission and network checks, so it fires even when the press is
        // rejected; isCancelled = true makes its durationMs 0.
        events.value = VoiceEvent.GestureAction(
            action = DuVoiceGestureAction.LONG_PRESS,
            info = buildResult(isCancelled = true)
        )

        val application =
            getApplication<Application>()
        val permissionGranted = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            // Returns without touching state, recognizedText or pressStartTime.
            events.value = VoiceEvent.VoiceError(DuVoiceErrorCode.PERMISSION_DENIED)
            return
        }
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Counts as online only when the active network reports connected or connecting; a missing
        // manager or network counts as offline.
        val networkActive = connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
        if (networkActive) {
            // Starts the accepted session with empty text for buildResult and later updates.
            recognizedText = ""
            pressStartTime = System.currentTimeMillis()
            // recordingStartTime gets the same timestamp as pressStartTime, so the state and
            // buildResult measure from one instant.
            _state.update { cur ->
                cur.copy(
                    phase = VoiceState.Phase.FINGER_DOWN,
                    recordingStartTime = pressStartTime
                )
            }
            events.value = VoiceEvent.Recognized
        } else {
            events.value = VoiceEvent.VoiceError(DuVoiceErrorCode.NETWORK_ERROR)
        }
    }

    /**
     * 处理点击手势。
     */
    fun onClick() {
        val application =
            getApplication<Application>()
        val permissionGranted = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        // With permission, four events go out in order: Stop, Countdown, the CLICK GestureAction
        // (durationMs 0), then VoiceError GESTURE_CLICK. State is left unchanged.
        if (permissionGranted) {
            events.value = VoiceEvent.Stop
            events.value = VoiceEvent.Countdown
            events.value = VoiceEvent.GestureAction(
                action = DuVoiceGestureAction.CLICK,
                info = buildResult(isCancelled = true)
            )
            events.value = VoiceEvent.VoiceError(DuVoiceErrorCode.GESTURE_CLICK)
        } else {
            events.value = VoiceEvent.VoiceError(DuVoiceErrorCode.PERMISSION_DENIED)
        }
    }

    fun onRelease() {
        // isCancelled = false gives the real hold time. For example, pressStartTime 10000 and now
        // 12500 give durationMs 2500.
        events.value = VoiceEvent.GestureAction(
            action = DuVoiceGestureAction.RELEASE_COMPLETE,
            info = buildResult(isCancelled = false)
        )
        events.value = VoiceEvent.StopRecording
        // The events above go out even when no press was accepted; only a non-IDLE phase moves to
        // PENDING_RESULT.
        if (_state.value.phase == VoiceState.Phase.IDLE) return
        _state.update { cur ->
            cur.copy(phase = VoiceState.Phase.PENDING_RESULT)
        }
    }

    fun onCancel() {
        // Also passes isCancelled = false, so the swipe-cancel info carries the measured duration
        // too.
        events.value = VoiceEvent.GestureAction(
            action = DuVoiceGestureAction.SWIPE_CANCEL,
            info = buildResult(isCancelled = false)
        )
        events.value = VoiceEvent.Stop
        // An IDLE phase has nothing to reset, so the update is skipped.
        if (_state.value.phase == VoiceState.Phase.IDLE) return
        _state.update { cur ->
            cur.copy(phase = VoiceState.Phase.IDLE)
        }
    }

    internal fun buildResult(isCancelled: Boolean): VoiceSessionInfo {
        // Non-zero only when a press has been recorded and isCancelled is false; otherwise 0.
        val duration = if (pressStartTime > 0 && !isCancelled) {
            System.currentTimeMillis() - pressStartTime
        } else {
            0L
        }
        return VoiceSessionInfo(
            text = recognizedText,
            durationMs = duration
        )
    }
}
