/*
 * Maps three question channels to the fixed integer codes 0, 1 and 2.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

enum class QuestionChannelType(val type: Int) {
    Default(0),
    ProductDetail(1),
    PurchaseScreenshots(2)
}
