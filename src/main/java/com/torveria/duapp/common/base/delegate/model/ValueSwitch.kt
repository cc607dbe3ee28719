/*
 * Attaches a payload value to a switch whose rollout range is defaultRange.
 */
package com.torveria.duapp.common.base.delegate.model

import androidx.annotation.Keep

@Keep
data class ValueSwitch<T>(
    private val defaultRange: Float = 0f,
    val value: T? = null
) : SwitchConfig(defaultRange)
