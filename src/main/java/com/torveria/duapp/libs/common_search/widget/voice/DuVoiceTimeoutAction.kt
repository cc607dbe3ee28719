package com.torveria.duapp.libs.common_search.widget.voice

/**
 * 语音识别超时后的处理方式。
 */
enum class DuVoiceTimeoutAction {
    /** 超时后停止 */
    STOP,

    /** 超时后取消 */
    CANCEL,
}
