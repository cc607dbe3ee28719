/*
 * Maps weight names to numeric weights, where each key is its value written in hex, and aliases
 * share one key, for example Semibold and Demibold both use 0x0258, which is 600.
 */
package com.torveria.duapp.hawk.render.view

enum class FontWeight(val key: Int, val value: Int) {
    Weight100(0x0064, 100),
    UltraLight(0x0064, 100),
    Weight200(0x00C8, 200),
    Thin(0x00C8, 200),
    Weight300(0x012C, 300),
    Light(0x012C, 300),
    Weight400(0x0190, 400),
    Regular(0x0190, 400),
    Weight500(0x01F4, 500),
    Medium(0x01F4, 500),
    Weight600(0x0258, 600),
    Semibold(0x0258, 600),
    Demibold(0x0258, 600),
    Weight700(0x02BC, 700),
    Bold(0x02BC, 700),
    Weight800(0x0320, 800),
    Heavy(0x0320, 800),
    Weight900(0x0384, 900),
    Black(0x0384, 900);

    companion object {

    }
}
