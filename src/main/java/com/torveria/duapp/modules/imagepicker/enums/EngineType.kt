/*
 * Two engine types, each mapped to an integer code starting at 1.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class EngineType(val value: Int) {
    VE(1),
    LIGHT_CAMERA(2)
}
