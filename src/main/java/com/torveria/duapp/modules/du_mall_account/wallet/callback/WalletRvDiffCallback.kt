/*
 * Lets DiffUtil compare two snapshots of wallet list items. Whether two items are the same depends
 * on type: product card models match only when equal, hawk common modules match by typeId, and any
 * other pair matches when both share a runtime class. Contents match by equals.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import androidx.recyclerview.widget.DiffUtil
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletHawkCommonModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemCardModel

class WalletRvDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, and two nulls count as the same
        // item.
        val oldItem = oldList.getOrNull(oldItemPosition)
        val newItem = newList.getOrNull(newItemPosition)
        // 是否同一个对象
        if (oldItem is WalletProductItemCardModel && newItem is WalletProductItemCardModel) {
            // Because identity uses equals, a card whose fields changed counts as a different
            // item, so DiffUtil removes and inserts it rather than updating it.
            return oldItem == newItem
        }

        if (oldItem is WalletHawkCommonModule && newItem is WalletHawkCommonModule) {
            return oldItem.typeId == newItem.typeId
        }

        return oldItem?.javaClass == newItem?.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 是否同样的内容
        return oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
    }

}
