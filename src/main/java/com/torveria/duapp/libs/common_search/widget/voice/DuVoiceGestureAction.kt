/*
 * Enumerates five gesture actions, from pressing down to releasing or swiping away.
 */
package com.torveria.duapp.libs.common_search.widget.voice

enum class DuVoiceGestureAction {
    PRESS_DOWN,
    CLICK,
    LONG_PRESS,
    SWIPE_CANCEL,
    RELEASE_COMPLETE
}
