/*
 * Rotation state coded 0 to 2, where 0 marks an unknown rotation.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class MediaRotate(val value: Int) {
    ROTATE_UNKNOWN(0),

    ROTATE_NO(1),

    ROTATE_YES(2);

    companion object {

    }
}
