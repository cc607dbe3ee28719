/*
 * Holds a wallet product card's installment prices and display data, and tells list diffing when
 * two cards are the same item.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker
import java.util.UUID

data class WalletProductItemCardModel(
    val installmentDayPrice: Long? = null,
    val installmentPrice: Long? = null,
    val installmentTotalPrice: Long? = null,
    val instalmentNum: Int? = null,
    val logoUrl: String? = null,
    val skuId: Long? = null,
    val spuId: Long? = null,
    val tag: String? = null,
    val title: String? = null,
    val acm: String? = null,
    var uuid: String? = UUID.randomUUID().toString(),
): ItemSameChecker{
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var isEmptyView: Boolean = false
    var operationSpmObject: Map<String, Any>? = null

    override fun isSame(oldItem: Any): Boolean {
        return if(oldItem is WalletProductItemCardModel) {
            // Only skuId and spuId decide sameness, so a changed price or title still counts as
            // the same item, and two cards with both ids null match.
            oldItem.skuId == skuId &&
                    oldItem.spuId == spuId
        } else {
            false
        }
    }
}
