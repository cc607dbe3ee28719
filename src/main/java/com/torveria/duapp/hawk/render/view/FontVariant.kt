/*
 * Lists font variant options; each key except Default's zero is a distinct single bit.
 */
package com.torveria.duapp.hawk.render.view

enum class FontVariant(val key: Int) {
    Default(0x0000),
    SmallCaps(0x0002),
    OldstyleNums(0x0004),
    LiningNums(0x0008),
    // 等宽数字
    TabularNums(0x0010),
    // 比例数字
    ProportionalNums(0x0020);

    companion object {

    }
}
