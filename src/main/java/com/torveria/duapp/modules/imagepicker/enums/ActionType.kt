/*
 * Integer-coded picker actions; each constant carries a fixed code in value.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class ActionType(val value: Int) {
    DEFAULT(0),
    CONFIRM(1),
    CROP(2);
}
