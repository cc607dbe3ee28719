/*
 * Describes one animation stage: its views, type, timing, and optional completion callback.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.view.View

data class AnimationStep(
    val views: List<View>,
    val type: AnimationType,
    val duration: Int,
    val preDelay: Int,
    val onAnimationEnd: (() -> Unit)?
)
