/*
 * Pairs each integer font style key with its lowercase style name.
 */
package com.torveria.duapp.hawk.render.view

enum class FontStyle(val key: Int, val value: String) {
    Normal(0x0000, "normal"),
    Italic(0x0001, "italic"),
    Oblique(0x0002, "oblique");

    companion object {

    }
}
