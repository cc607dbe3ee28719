/*
 * Lists the dialog variants a MallDialogBasicModel selects through dialogType, which defaults to
 * NORMAL.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import com.melnetec.seller.common.annotations.IsNotNetModel

@IsNotNetModel
enum class MallDialogType {
    NORMAL, RICH_IMAGE_TOP, RICH_IMAGE_OTHER, UP_DOWN_BTN, CUSTOM_UP_DOWN_BTN, LONG_TEXT,
    GRADIENT_LONG_TEXT, CUSTOM_VIEW, COUNT_DOWN, CONTENT_COUNT_DOWN, HIGH_LIGHT_TEXT
}
