package com.torveria.duapp.common.base.delegate.model

import androidx.annotation.Keep

/**
 * A switch that carries no value: only whether it is on, by the config center range.
 */
@Keep
data class EmptySwitch(
    private val defaultRange: Float = 0f
) : SwitchConfig(defaultRange)
