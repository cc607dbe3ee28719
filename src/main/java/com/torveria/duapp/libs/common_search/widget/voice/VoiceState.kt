package com.torveria.duapp.libs.common_search.widget.voice

/**
 * 用单一不可变数据类集中所有语音交互状态。
 */
data class VoiceState(
    /** 交互阶段：
     *  IDLE        — 未录音
     *  FINGER_DOWN — 手指按住，正在录音
     *  PENDING_RESULT — 手指已松开，等待识别结果
     */
    val phase: Phase = Phase.IDLE,

    /** SDK 录音状态 */
    val sdkRecordingState: DuVoiceInputState = DuVoiceInputState.IDLE,

    /** 累积识别文本。 */
    val recognizedText: String = "",

    /** 录音开始时间 */
    val recordingStartTime: Long = 0,

    /** 是否显示无语音提示 */
    val noSpeechHint: Boolean = false,

    /** 倒计时剩余值，-1 表示无倒计时 */
    val countdownRemaining: Int = -1,
) {
    /**
     * VoiceState is immutable, so it changes through copy(). The defaults describe an idle state,
     * and −1 for countdownRemaining means no countdown.
     */
    enum class Phase {
        IDLE,
        FINGER_DOWN,
        PENDING_RESULT,
    }
}
