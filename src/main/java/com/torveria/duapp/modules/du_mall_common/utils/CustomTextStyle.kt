/*
 * Five text style choices: plain, bold, italic, both, and FAKE_BOLD.
 */
package com.torveria.duapp.modules.du_mall_common.utils

enum class CustomTextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC,
    FAKE_BOLD
}
