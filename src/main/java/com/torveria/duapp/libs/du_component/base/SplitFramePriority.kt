/*
 * Two priority levels whose ordinals follow declaration order: VIP is 0, NORMAL is 1.
 */
package com.torveria.duapp.libs.du_component.base

enum class SplitFramePriority {
    VIP,
    NORMAL
}
