package com.torveria.duapp.libs.common_search.widget.voice

/**
 * 语音交互状态机事件。
 *
 * 部分事件携带当前 [VoiceSessionInfo]。
 */
sealed class VoiceEvent {
    /**
     * Object events carry no data. Only GestureAction, VoiceComplete and VoiceCancelled carry
     * VoiceSessionInfo, and VoiceError carries a code.
     */
    object Start : VoiceEvent()
    object Listening : VoiceEvent()
    /** 手势触发的交互动作 */
    data class GestureAction(
        val action: DuVoiceGestureAction,
        val info: VoiceSessionInfo,
    ) : VoiceEvent()
    object Stop : VoiceEvent()
    object Timeout2 : VoiceEvent()
    object Countdown : VoiceEvent()
    object Recognized : VoiceEvent()
    object Unknown : VoiceEvent()
    /** The finger is lifted: recording stops and the transcript, if any, is delivered. */
    object StopRecording : VoiceEvent()
    /** Asks the overlay to set up its recognizer proxy. */
    object InitProxy : VoiceEvent()
    /** 语音错误，含错误码 */
    data class VoiceError(val code: DuVoiceErrorCode) : VoiceEvent()
    /** 录音完成 */
    data class VoiceComplete(val info: VoiceSessionInfo) : VoiceEvent()
    /** 录音被取消 */
    data class VoiceCancelled(val info: VoiceSessionInfo) : VoiceEvent()
}
