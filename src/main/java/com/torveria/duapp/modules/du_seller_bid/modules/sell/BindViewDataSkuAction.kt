/*
 * Applies a SKU selection made for one bid type to the sell dialog's view model. It selects that
 * bid type's tab, stores the selection, records the matching buy items, then rebuilds the chosen
 * sale properties per level. Both per-bid-type maps are copied, changed only under this bid type
 * and assigned back, so entries for other bid types stay as they were.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.model.SelectedBenefitSkuModel

internal class BindViewDataSkuAction(
    private val dialog: SellerSellNewDialog
) : Function1<SelectedBenefitSkuModel, Unit> {
    override fun invoke(skuModel: SelectedBenefitSkuModel) {
        val viewModel = dialog.viewModel
        val index = viewModel.bidChannels.value?.indexOfFirst {
            it.bidType == skuModel.bidType
        }
        // indexOfFirst gives -1 when no channel has this bid type; only a null channel list falls
        // back to tab 0.
        dialog.binding.bidTypeLayout.selectTab(index ?: 0)
        val skuIdList = skuModel.selectedSkuList.map { it.skuId }
        dialog.viewModel.selectedBenefitSkuModel = skuModel
        val bidType = skuModel.bidType

        // 选中的 sku 信息
        val selectedSkuInfos = viewModel.skuList.value?.filter { skuIdList.contains(it.skuId) }
        if (selectedSkuInfos.isNullOrEmpty()) return

        // 按出价类型记录选中的 sku 购买项
        val skuBuyItemMap = viewModel.selectedSkuBuyItemsMap.value.orEmpty().toMutableMap()
        val selectedItems = viewModel.skuBuyItems.value.orEmpty().filter {
            skuIdList.contains(it.skuInfo.skuId)
        }
        if (selectedItems.isNotEmpty()) {
            skuBuyItemMap[bidType] = selectedItems
        } else {
            // When no buy items match, this bid type's entry is cleared instead of keeping an
            // older list.
            skuBuyItemMap.remove(bidType)
        }
        viewModel.selectedSkuBuyItemsMap.value = skuBuyItemMap

        val levels = viewModel.levelList.value
        if (levels.isNullOrEmpty()) return

        val levelMap = sortedMapOf<Int, List<SimpleSalePvInfoModel>>()
        // The last level number is the list size: with three levels, level 3 gets every matching
        // value, and levels 1 and 2 get one value each.
        val lastLevel = levels.size
        val relatePvIds = selectedSkuInfos.flatMap { it.relatePvIds.orEmpty() }.distinct()
        // 非末级属性: 每级取第一个命中的属性值
        levels.filter { it.level != lastLevel }.forEach { levelModel ->
            val matched = levelModel.salePvList.orEmpty().filter { relatePvIds.contains(it.propertyValueId) }
            if (matched.isNotEmpty()) {
                levelMap[levelModel.level] = listOf(matched.first())
            }
        }
        val selectedPvIds = levelMap.values.flatten().map { it.propertyValueId }
        val matchedSkus = selectedSkuInfos.filter { sku ->
            val ids = sku.relatePvIds.orEmpty()
            // A SKU stays only if it references every chosen upper-level value; if no upper level
            // matched, all selected SKUs stay.
            selectedPvIds.all { ids.contains(it) }
        }
        val matchedPvIds = matchedSkus.flatMap { it.relatePvIds.orEmpty() }.distinct()
        // 末级属性: 保留与上级选择匹配的全部属性值
        val lastLevelPvs = levels.firstOrNull { it.level == lastLevel }?.salePvList.orEmpty().filter {
            matchedPvIds.contains(it.propertyValueId)
        }
        if (lastLevelPvs.isNotEmpty()) {
            levelMap[lastLevel] = lastLevelPvs
        }
        val salePvMap = viewModel.selectedPropertiesMap.value.orEmpty().toMutableMap()
        salePvMap[bidType] = levelMap
        viewModel.selectedPropertiesMap.value = salePvMap
    }
}
