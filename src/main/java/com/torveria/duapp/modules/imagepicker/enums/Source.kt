/*
 * Origin of picked media, coded 0 to 2, with 0 for an unknown source.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class Source(val value: Int) {
    UNKNOWN(0),

    CAMERA(1),

    GALLERY(2);

    companion object {

    }
}
