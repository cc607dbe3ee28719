/*
 * Supplies a fallback product config; literals like 0xff000000 exceed Int range, so they are Long
 * and toInt() keeps their low 32 bits as a negative Int.
 */
@file:JvmName("MallConfigModelKt")

package com.torveria.duapp.modules.du_mall_common.model

val DefaultProductConfig = ProductConfig(
    TitleConfig(0xff000000.toInt(), FontConfig(14, 400)),
    FrontLabelConfig(FontConfig(10, 400), 4),
    BenefitConfig(SoldConfig(0xff7f7f8e.toInt(), FontConfig(12, 400)), 7)
)
