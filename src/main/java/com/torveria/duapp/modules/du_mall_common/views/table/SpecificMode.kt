/*
 * Two constants, Height and Width, with no fields or methods of their own.
 */
package com.torveria.duapp.modules.du_mall_common.views.table

enum class SpecificMode {
    Height,
    Width
}
