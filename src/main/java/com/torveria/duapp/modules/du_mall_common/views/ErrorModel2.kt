/*
 * Error-state settings: height (screen height by default), image resource, hint, button text and
 * optional click callback.
 */
package com.torveria.duapp.modules.du_mall_common.views

import app.display.ScreenUtils

data class ErrorModel2(
    val height:Int = ScreenUtils.screenHeight,
    val imageRes: Int = 0,
    val hint: String? = null,
    val buttonText: String? = null,
    val buttonClick: (() -> Unit)? = null
)
