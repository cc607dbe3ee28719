/*
 * Pairs the DSL's flex settings with Yoga's direction, wrap, justify and align values. Each
 * trailing number equals the constant's ordinal. Reordering or inserting constants therefore
 * changes which Yoga value a given ordinal resolves to.
 */
package com.torveria.duapp.modules.du_yogalayout_common.util

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaWrap

object FlexPropMapping {

    enum class DslFlexDirection(val flexDirection: YogaFlexDirection) {
        ROW(YogaFlexDirection.ROW), // 0
        ROW_REVERSE(YogaFlexDirection.ROW_REVERSE), // 1
        COLUMN(YogaFlexDirection.COLUMN), // 2
        COLUMN_REVERSE(YogaFlexDirection.COLUMN_REVERSE); // 3
    }

    enum class DslFlexWrap(val flexWrap: YogaWrap) {
        NO_WRAP(YogaWrap.NO_WRAP), // 0
        WRAP(YogaWrap.WRAP), // 1
        WRAP_REVERSE(YogaWrap.WRAP_REVERSE) // 2
    }

    /**
     * SPACE_EVENLY sits last at ordinal 5, so appending a new value would take ordinal 6.
     */
    enum class DslJustifyContent(val justifyContent: YogaJustify) {
        FLEX_START(YogaJustify.FLEX_START), // 0
        FLEX_END(YogaJustify.FLEX_END), // 1
        CENTER(YogaJustify.CENTER), // 2
        SPACE_BETWEEN(YogaJustify.SPACE_BETWEEN), // 3
        SPACE_AROUND(YogaJustify.SPACE_AROUND), // 4
        SPACE_EVENLY(YogaJustify.SPACE_EVENLY); // 5
    }

    /**
     * Holds five Yoga align values under a property named alignItems.
     */
    enum class DslYogaAlign(val alignItems: YogaAlign) {
        FLEX_START(YogaAlign.FLEX_START), // 0
        FLEX_END(YogaAlign.FLEX_END), // 1
        CENTER(YogaAlign.CENTER), // 2
        BASELINE(YogaAlign.BASELINE), // 3
        STRETCH(YogaAlign.STRETCH); // 4
    }
}
