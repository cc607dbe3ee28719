/*
 * Failure and gesture-outcome codes for the voice input widget.
 */
package com.torveria.duapp.libs.common_search.widget.voice

enum class DuVoiceErrorCode {
    PERMISSION_DENIED,
    NETWORK_ERROR,
    TIMEOUT,
    SDK_ERROR,
    GESTURE_CLICK
}
