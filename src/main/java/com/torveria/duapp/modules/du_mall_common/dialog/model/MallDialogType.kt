/*
 * Enumerates the eleven dialog variants, from plain through rich-image, long-text and countdown
 * layouts, annotated with IsNotNetModel.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
enum class MallDialogType {
    NORMAL,
    RICH_IMAGE_TOP,
    RICH_IMAGE_OTHER,
    UP_DOWN_BTN,
    CUSTOM_UP_DOWN_BTN,
    LONG_TEXT,
    GRADIENT_LONG_TEXT,
    CUSTOM_VIEW,
    COUNT_DOWN,
    CONTENT_COUNT_DOWN,
    HIGH_LIGHT_TEXT,
}
