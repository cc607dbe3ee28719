/*
 * Holds the engine factories and debug flag for animation; isDebug reads the same field.
 */
package com.torveria.duapp.libs.animation

data class AnimationConfig(
    val engineFactories: List<EngineFactory<Any>>,
    @JvmField val debug: Boolean,
) {
    val isDebug: Boolean get() = debug

    override fun toString(): String = "Config(engineFactories=$engineFactories, debug=$debug)"
}
