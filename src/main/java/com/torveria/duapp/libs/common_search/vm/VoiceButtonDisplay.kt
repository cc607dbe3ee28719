package com.torveria.duapp.libs.common_search.vm

/** How the result page shows its voice button: hidden off the all tab, else by scroll and voice state. */
enum class VoiceButtonDisplay {
    HIDE_VOICE_BUTTON,
    OPERATION_VOICE_BUTTON,
    EXPAND_VOICE_BUTTON,
    COLLAPSED_VOICE_BUTTON
}
