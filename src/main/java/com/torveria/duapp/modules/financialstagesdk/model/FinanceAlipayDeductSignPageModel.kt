/*
 * Holds the optional text, image and banner content of an Alipay deduct-sign page, and turns its
 * floating banners into items for a flipping notice view.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.ui.view.FlipperNoticeView

data class FinanceAlipayDeductSignPageModel(
    //文本图标
    val iconUrl: String? = null,
    val midTitle: String? = null,
    val signDesc: String? = null,
    val floatingBanner: List<FloatingBanner>? = null,
    val operationVal: FinancePopWindowModel? = null,
    val productImg: String? = null,
    val alipaySigningBtnText: String? = null,
    val cardBindingBtnText: String? = null,
    val newBtnView: Boolean = false,
    val financeInfo: String? = null  //底部权益信息
) {
    fun noticeList(): MutableList<FlipperNoticeView.FlipperItemModel>? {
        // The extension's nullable result is copied into a new mutable list, and a null result
        // stays null.
        return floatingBanner.noticeList()?.toMutableList()
    }
}
