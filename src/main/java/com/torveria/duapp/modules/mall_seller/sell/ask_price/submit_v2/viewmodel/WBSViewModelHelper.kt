/*
 * Turns a simplified product model into option lists grouped by property level and into SKU
 * entries, then checks user selections against them. handlePropertySkusModel keeps only property
 * values that some SKU uses and groups them by level in ascending order. It pairs each cross-level
 * combination with a matching SKU and writes both results into the view model.
 * handleSelectedSkuBuyItem and parseAllSkuPropertyGroup work on those outputs: the first finds the
 * SKU for a complete selection, and the second marks each option as enabled, selected, or
 * image-bearing.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimplifyPmModel
import com.torveria.duapp.modules.du_mall_common.utils.CartesianUtils
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuInfoModel
import java.util.SortedMap
import java.util.TreeMap

class WBSViewModelHelper(val viewModel: WBSViewModel) {
    /**
     * Returns early without touching the view model when the model or its sale property list is
     * null; the lowest level present counts as the first-tier property.
     */
    fun handlePropertySkusModel(pmModel: SimplifyPmModel?) {
        val model = pmModel ?: return
        // 属性列表
        val properties = model.saleProperties?.list ?: return
        // 主属性层级
        val mainPropertyLevel = properties.minOfOrNull { it.level }
        // 属性图片
        val propertyImages = model.image?.spuImage?.images ?: emptyList()
        // 属性色块图片
        val colorBlockImages = if (model.image?.spuImage?.isSupportColorBlock() == true) {
            model.image?.spuImage?.colorBlockImages
        } else {
            null
        }
        // 可用的选择属性值id
        val propertyValueIds = model.skus?.flatMap { sku -> sku.properties.orEmpty() }
            ?.map { item -> item.propertyValueId }?.distinct()?.toSet() ?: emptySet()
        // 一阶属性
        val firstProperties = properties.filter { item ->
            if (mainPropertyLevel != null && item.level == mainPropertyLevel) {
                return@filter true
            } else {
                return@filter false
            }
        }
        // 是否存在 showValue 为 0 的一阶属性
        val existFirstPropertyWithoutAuthIcon = firstProperties.any { item ->
            item.showValue == 0
        }
        // 是否优先级使用规格属性图
        val useFirstPropertyOnSalePicture = model.configInfo?.useLevelImageUrl == true
        // Values referenced by no SKU are dropped, so they never appear as options or in
        // combinations.
        val pms = properties.mapNotNull { item ->
            // 过滤掉无效的属性
            if (!propertyValueIds.contains(item.propertyValueId)) return@mapNotNull null
            // 是否是第一属性
            val isFirstProperty = if (mainPropertyLevel != null && item.level == mainPropertyLevel) {
                true
            } else {
                false
            }
            // 开启时使用规格属性图，否则使用 spu 属性图片
            val fixedLevelImageUrl = if (useFirstPropertyOnSalePicture) {
                item.levelImageUrl
            } else {
                propertyImages.firstOrNull { otherItem ->
                    item.propertyValueId == otherItem.propertyValueId
                }?.url
            }
            // 一阶属性：不存在 showValue 为 0 的项时展示；其余属性：showValue 为 1 时展示
            val fixedShowValue = if (isFirstProperty) {
                // Example: if first-tier items have showValue 1 and 0, every first-tier item gets
                // false; a deeper item with showValue 2 also gets false.
                !existFirstPropertyWithoutAuthIcon
            } else {
                item.showValue == 1
            }
            // A non-empty customValue wins over value, and a null value becomes an empty string.
            val defaultValue = item.customValue?.takeIf { it.isNotEmpty() } ?: item.value.orEmpty()
            PmPropertyItemModel(
                level = item.level,
                propertyId = item.propertyId,
                name = item.name,
                value = defaultValue,
                propertyValueId = item.propertyValueId,
                showValue = fixedShowValue,
                coverUrl = if (isFirstProperty) {
                    fixedLevelImageUrl
                } else {
                    item.levelImageUrl
                },
                colorBlockUrl = colorBlockImages?.firstOrNull { otherItem ->
                    item.propertyValueId == otherItem.propertyValueId
                }?.url,
                customValueType = item.customValueType
            )
        }
        // TreeMap keys sort ascending, so values come out lowest level first; this fixes the
        // element order inside each combination and which entry parseAllSkuPropertyGroup treats as
        // index 0.
        val skuMap = TreeMap<Int, MutableList<PmPropertyItemModel>>()
        pms.forEach { pm ->
            skuMap.getOrPut(pm.level) { mutableListOf() }.add(pm)
        }
        // A mutable copy lets each matched SKU be removed, so no SKU is paired with more than one
        // combination.
        val skus = model.skus.orEmpty().toMutableList()
        // A SKU matches only when its property count equals the combination size and every
        // combination value appears in it with the same level and value id.
        val skuInfos = CartesianUtils.cartesianProduct(skuMap.values.toList()) { item ->
            val sku = skus.firstOrNull { sku ->
                (sku.properties?.size == item.size) && item.all { pv ->
                    sku.properties?.any { skuProperty ->
                        skuProperty.level == pv.level && skuProperty.propertyValueId == pv.propertyValueId
                    } == true
                }
            }
            sku?.let {
                skus.remove(it)
                WBSSkuInfoModel(
                    skuId = it.skuId,
                    // 开启规格属性图时使用 sku 自身的图片，否则使用属性图片或商品图
                    logoUrl = if (useFirstPropertyOnSalePicture) {
                        it.logoUrl
                    } else {
                        // The fallback order is the first non-empty cover in the combination,
                        // lowest level first, then the product detail logo, then the empty string
                        // below.
                        item.firstOrNull { pmm -> !pmm.coverUrl.isNullOrEmpty() }?.coverUrl
                            ?: model.detail?.logoUrl
                    } ?: "",
                    propertyItems = item
                )
            }
        }
        // The view model receives a fresh TreeMap, not the mutable skuMap itself.
        viewModel.property.value = TreeMap<Int, List<PmPropertyItemModel>>(skuMap)
        viewModel.skus.value = skuInfos
    }

    /**
     * Returns null unless there is exactly one selection per property of the first SKU; for
     * example, two levels with only one selected gives null.
     */
    fun handleSelectedSkuBuyItem(
        propertySkus: List<WBSSkuInfoModel>?,
        selectedProperties: MutableMap<Int, PmPropertyItemModel>?
    ): WBSSkuInfoModel? {
        if (selectedProperties == null) return null
        if (propertySkus == null) return null
        if (propertySkus.firstOrNull()?.propertyItems == null) return null
        if (selectedProperties.size != propertySkus.first().propertyItems?.size) return null
        // Both lists are sorted by level before the list equality check, which compares elements
        // in order using PmPropertyItemModel equality, so the map's iteration order does not
        // matter.
        val currentSelectedProperties = selectedProperties.map { it.value }.sortedBy { it.level }
        return propertySkus.firstOrNull { item ->
            val fixedSkuProperties = item.propertyItems.sortedBy { it.level }
            fixedSkuProperties == currentSelectedProperties
        }
    }

    fun parseAllSkuPropertyGroup(
        levelProperties: Map<Int, List<PmPropertyItemModel>>?,
        selectedProperties: SortedMap<Int, PmPropertyItemModel>?,
        list: List<WBSSkuInfoModel>?,
        skuPrices: List<SkuPriceModel?>?
    ): SortedMap<Int, List<WBSPropertyItemModel>> {
        // A combination is valid when some SKU contains all its properties and, if skuPrices is
        // non-empty, that SKU has a price entry.
        fun isValidSku(properties: MutableList<PmPropertyItemModel>): Boolean {
            val sku = list?.firstOrNull { item ->
                item.containProperties(properties) && (skuPrices.isNullOrEmpty() ||
                    skuPrices?.any { price -> price?.skuId == item.skuId } == true)
            }
            val skuPrice = skuPrices?.firstOrNull { item ->
                item?.skuId == sku?.skuId
            }
            if (sku == null) {
                return false
            }
            if (skuPrices.isNullOrEmpty() == false && skuPrice == null) {
                return false
            }
            return true
        }

        val res = TreeMap<Int, List<WBSPropertyItemModel>>()
        // Index 0 is the first entry in levelProperties' iteration order, which is the lowest
        // level when the map comes from handlePropertySkusModel; only that entry can set the image
        // flag.
        levelProperties?.entries?.forEachIndexed { index, (level, items) ->
            val hasFirstPropertyImage = if (index == 0 && items.any { item -> !item.coverUrl.isNullOrEmpty() }) {
                true
            } else {
                false
            }
            // Each option is tested together with the selections at other levels, replacing its
            // own level's selection. Example: with {1: red, 2: S} selected, testing blue checks
            // [blue, S].
            val availableItems = items.map { item ->
                val properties = mutableListOf<PmPropertyItemModel>()
                properties.add(item)
                if (selectedProperties != null) {
                    properties.addAll(selectedProperties.filterKeys { it != item.level }.values)
                }
                WBSPropertyItemModel(
                    item,
                    hasFirstPropertyImage,
                    isValidSku(properties),
                    selectedProperties?.get(item.level) == item
                )
            }
            res[level] = availableItems
        }
        // With a single level, disabled options are removed rather than returned as disabled
        // entries.
        if (res.size == 1) {
            res.firstEntry().let { entity ->
                res[entity.key] = entity.value.filter { it.isEnable }
            }
        }
        return res
    }
}
