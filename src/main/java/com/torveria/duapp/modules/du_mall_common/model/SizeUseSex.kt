/*
 * Pairs each sex option with its string code and text label.
 */
package com.torveria.duapp.modules.du_mall_common.model

enum class SizeUseSex constructor(val value: String, val label: String) {
    MAN(value = "1", label = "man"),
    WOMEN(value = "2", label = "women");
}
