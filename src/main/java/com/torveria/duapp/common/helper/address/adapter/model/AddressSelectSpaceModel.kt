/*
 * Carries the background color of one spacer row.
 */
package com.torveria.duapp.common.helper.address.adapter.model

import androidx.annotation.ColorInt

data class AddressSelectSpaceModel(
    @ColorInt val color: Int
)
