/*
 * Tells PriorityHitManager's loop whether to move on to the next hit or to stop.
 */
package com.torveria.duapp.modules.du_mall_common.utils.hit

enum class HitLoopState {
    CONTINUE,
    BREAK
}
