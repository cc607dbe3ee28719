/*
 * Holds mutable state that the pop's drag handling reads and writes: a drag flag, two cached
 * animation sets and the current animation phase.
 */
package com.torveria.duapp.common.evnelor.action

import android.view.animation.AnimationSet

class AnimationHelper {
    var isTouchDragging = false
    var enteringAnimation: AnimationSet? = null
    var outingAnimation: AnimationSet? = null
    @JvmField
    var animationStatus = AnimationStatus.NONE

    enum class AnimationStatus {
        OUTING_ANIM, ENTERING_ANIM, NONE
    }
}
