package com.torveria.duapp.modules.du_mall_common.order.view

import com.torveria.duapp.modules.du_mall_common.model.ButtonModel

/**
 * 按钮构造新版数据类
 */
data class ButtonTypeV2(
    val themeType: Int,
    val onButtonType: OrderButtonCallback? = null,
    val countDownListener: ((ButtonModel) -> Unit)? = null,
    val buttonCountDownListener: ((countdownTime: Long) -> Unit)? = null,
    val isPackUp: Boolean = false,
    val isPackUpByAuto: Boolean = false,
    val style: ButtonStyle? = null,
    val countDownFormat: ((time: Long) -> String)? = null,
    val countDownFinishListener: (() -> Unit)? = null,
    val isEnabled: Boolean = false,
)
