/*
 * Holds a single boolean option, which is on by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * FaceExtParams() with no arguments gives isSupportV5 = true, so callers pass false only to turn
 * it off.
 */
data class FaceExtParams(
    val isSupportV5: Boolean = true
)
