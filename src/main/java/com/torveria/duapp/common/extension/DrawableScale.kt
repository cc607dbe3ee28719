/*
 * Named ScaleSpec presets: two are built from four explicit floats, and four are fixed-height
 * specs made by FixedHeightFactory from one height value each.
 */
package com.torveria.duapp.common.extension

import com.torveria.duapp.common.drawable.FixedHeightFactory
import com.torveria.duapp.common.drawable.ScaleSpec

enum class DrawableScale(val value: ScaleSpec) {
    ProductList(ScaleSpec(130f, 83f, 0.338f, 0.313f)),

    OneToOne(ScaleSpec(1f, 1f, 0.338f, 0.2f)),

    FixedH1(FixedHeightFactory.create(69f)),

    FixedH3(FixedHeightFactory.create(44f)),

    FixedH5(FixedHeightFactory.create(34f)),

    FixedH7(FixedHeightFactory.create(27f)),
}
