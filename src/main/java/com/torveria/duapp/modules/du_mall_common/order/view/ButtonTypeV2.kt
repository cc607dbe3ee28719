package com.torveria.duapp.modules.du_mall_common.order.view

import com.torveria.duapp.modules.du_mall_common.model.ButtonModel

/**
 * 按钮构造新版数据类
 */
data class ButtonTypeV2(
    var themeType: Int = 0,
    @JvmField var onButtonType: OrderButtonCallback? = null,
    val countDownListener: ((ButtonModel) -> Unit)? = null,
    val buttonCountDownListener: ((countdownTime: Long) -> Unit)? = null,
    var isPackUp: Boolean = false,
    val isPackUpByAuto: Boolean = false,
    var style: ButtonStyle? = null,
    var countDownFormat: ((time: Long) -> String)? = null,
    var countDownFinishListener: (() -> Unit)? = null,
    var isEnabled: Boolean = false,
    var isHighlight: Boolean = false,
)
