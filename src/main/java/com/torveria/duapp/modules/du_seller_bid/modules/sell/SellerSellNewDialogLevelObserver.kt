/*
 * Turns a level-to-groups map into the flat list shown by the dialog's level adapter. Each level
 * gets a name header followed by that level's property groups. In multi-select mode, the checkbox
 * of each visible header is then set from the current selection state of the last level's
 * properties.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.core.view.children
import androidx.core.view.isVisible
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellLevelNameModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellLevelNameView
import java.util.SortedMap

/**
 * SellerSellNewDialog.initObserver 中按层级组装规格列表的回调
 */
internal class SellerSellNewDialogLevelObserver(
    private val dialog: SellerSellNewDialog
) : Function1<SortedMap<Int, MutableList<SellPropertyGroupModel>>?, Unit> {
    override fun invoke(levelPropMap: SortedMap<Int, MutableList<SellPropertyGroupModel>>?) {
        val models = mutableListOf<Any>()
        // SortedMap iterates keys in ascending order, so headers follow level order. A null map
        // gives an empty list.
        levelPropMap?.entries?.forEachIndexed { index, entry ->
            val nameByLevel = dialog.viewModel.propertyHelper.viewModel.levelList.value?.find { it.level.toInt() == entry.key }?.propertyName ?: ""
            models.add(
                SellLevelNameModel(
                    nameByLevel,
                    if (dialog.viewModel.isMultiSelect()) entry.key == (dialog.viewModel.propertyHelper.viewModel.levelList.value?.size ?: 0) else false,
                    if (index == 0) dialog.viewModel.saleInfo?.canApplySize == true else false
                )
            )
            models.addAll(entry.value)
        }
        dialog.levelAdapter.items = models
        if (dialog.viewModel.isMultiSelect()) {
            // 最后一级的可选规格全部选中时勾选
            dialog.layoutSkus.recyclerView.children.filterIsInstance<SellLevelNameView>().forEach { item ->
                if (item.viewBinding.checkBox.isVisible) {
                    val checkBox = item.viewBinding.checkBox
                    // The result is unchecked unless levelList is non-empty and propertyShowList
                    // has an entry at its size.
                    checkBox.isChecked = dialog.viewModel.levelList.value?.takeIf { it.isNotEmpty() }?.let { list ->
                        dialog.viewModel.propertyShowList.value?.get(list.size)?.let { propList ->
                            if (propList.isNotEmpty() && propList.filter { it.isEnable }.isNotEmpty()) {
                                val enableSize = propList.filter { it.isEnable }.size
                                val selectedSize = propList.filter { it.isSelected }.size
                                // The checkbox is checked when the selected count is non-zero and
                                // equals the enabled count. For example, 3 enabled and 3 selected
                                // is checked, while 3 enabled and 2 selected is not.
                                selectedSize != 0 && enableSize == selectedSize
                            } else {
                                false
                            }
                        }
                    } == true
                }
            }
        }
    }
}
