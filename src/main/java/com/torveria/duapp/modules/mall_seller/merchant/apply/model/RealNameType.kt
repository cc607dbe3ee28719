/*
 * Gives two real-name contexts fixed Int codes, 0 and 4, read through type.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

enum class RealNameType(val type : Int) {
    TYPE_MERCHANT(0),
    TYPE_USER_CENTER(4)
}
