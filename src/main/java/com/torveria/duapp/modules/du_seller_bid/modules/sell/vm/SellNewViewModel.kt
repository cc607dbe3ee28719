/*
 * Holds the selection state for the sell page. It takes the product's sale-property levels, its
 * SKUs and the price channels from the saved SellNewModel, then works out which property values
 * are chosen and which SKU items they resolve to. The init blocks seed skuList, levelList and the
 * channels, pick the default channel, and preselect values from a default SKU. skuBuyItems joins
 * the SKUs with the selected channel's valid SKUs, income prices and poundage text. Selections are
 * stored per channel bidType in selectedPropertiesMap. From that map, selectedSkuBuyItems resolves
 * complete combinations and propertyShowList builds the per-level display models. In multi-select
 * channels, matched items accumulate in selectedSkuBuyItemsMap, and the last level may hold
 * several values.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.filterValidSkuList
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvInfoModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvLevelModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSkuInfoModel
import com.torveria.duapp.modules.du_mall_common.utils.CartesianUtils
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.combine4
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.model.SelectedBenefitSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellNewModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyShowModelMulti
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellSkuBuyItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel
import java.util.Objects
import java.util.SortedMap
import java.util.TreeMap

class SellNewViewModel(stateHandle: SavedStateHandle) : ViewModel() {
    var selectedBenefitSkuModel: SelectedBenefitSkuModel? = null
    var isLoaded: Boolean = false

    /**
     * The page model is read from saved state under "KEY_MODEL". When it is absent, the fields
     * derived from it below are null or fall back to 0.
     */
    val sellModel = stateHandle.get<SellNewModel>("KEY_MODEL")
    val productModel = sellModel?.productModel
    val saleInfo = sellModel?.priceModel
    val spuId = sellModel?.spuId ?: 0L
    val skuId = sellModel?.skuId ?: 0L
    val bidType = sellModel?.bidType ?: 0
    val saleType = sellModel?.saleType ?: 0

    val viewModelHolder: ViewModelHolder = ViewModelHolder(this)

    val incomeInfoList = MutableLiveData<List<SellerSelectIncomeInfoModel>>()
    val activityPoundage = MutableLiveData<SellerActivityPoundageModel>()
    val bidChannels = MutableLiveData<List<BidChannel>>()
    /**
     * Every per-channel lookup in this class reads this channel's bidType. With no channel
     * selected, selection reads return empty or null and selection writes do nothing.
     */
    val selectedChannel = MutableLiveData<BidChannel>()

    val skuList   = MutableLiveData<List<SimpleSkuInfoModel>>()
    val levelList = MutableLiveData<List<SimpleSalePvLevelModel>>()

    /**
     * Maps a channel bidType to a sorted map of level number to the property values chosen at that
     * level. Keeping one entry per channel means switching channels does not lose another
     * channel's choices.
     */
    val selectedPropertiesMap = MutableLiveData<Map<Int, SortedMap<Int, List<SimpleSalePvInfoModel>>>>()
    /**
     * Maps a channel bidType to the SKU items gathered so far in multi-select mode.
     * selectedSkuBuyItems adds to it, while submitSelection and updateSkuSelectStatus remove from
     * it.
     */
    val selectedSkuBuyItemsMap = MutableLiveData<Map<Int, List<SellSkuBuyItemModel>>>()

    /**
     * Starts at TYPE_MIN. propertyShowList recomputes when it changes, uses it to pick each item's
     * show price, and flags the group models as income prices when it is TYPE_INCOME.
     */
    val priceType = MutableLiveData(SellPriceType.TYPE_MIN)

    var initialized: Boolean = true
    // Set once the income info has loaded (fetchIncomeInfo); a later failure then keeps the price type.
    var pendingReset: Boolean = false

    fun getCurrentChannel(): BidChannel? {
        return selectedChannel.value
    }

    fun isMultiSelect(): Boolean {
        // A missing channel or a null flag both count as single-select.
        return getCurrentChannel()?.multiSelectFlag == true
    }

    fun getSelectedProperties(): SortedMap<Int, List<SimpleSalePvInfoModel>> {
        // Returns an empty map when there is no channel, no bidType, or nothing stored for that
        // bidType yet.
        val bidType = getCurrentChannel()?.bidType ?: return sortedMapOf()
        return selectedPropertiesMap.value?.get(bidType) ?: sortedMapOf()
    }

    /**
     * Replaces only the current channel's entry. It copies the outer map into a new instance, so
     * the LiveData receives a new value and other channels' entries are kept. It does nothing when
     * there is no channel or bidType.
     */
    fun updateSelectedProperties(map: SortedMap<Int, List<SimpleSalePvInfoModel>>) {
        val channel = getCurrentChannel() ?: return
        val bidType = channel.bidType ?: return
        val currentMap = selectedPropertiesMap.value ?: emptyMap()
        val newMap = currentMap.toMutableMap()
        newMap[bidType] = map
        selectedPropertiesMap.value = newMap
    }

    /**
     * Returns null when the channel or its bidType is missing, or when nothing has been
     * accumulated for it.
     */
    fun getSelectedSkuBuyItemList(): List<SellSkuBuyItemModel>? {
        val channel = getCurrentChannel()
        val bidType = channel?.bidType
        return if (bidType != null) {
            selectedSkuBuyItemsMap.value?.get(bidType)
        } else {
            null
        }
    }

    fun getSelectedSkuBuyItem(): SellSkuBuyItemModel? {
        val channel = getCurrentChannel()
        val bidType = channel?.bidType ?: return null
        // Multi-select reads the accumulated list in selectedSkuBuyItemsMap. Single-select reads
        // the latest resolved combination from selectedSkuBuyItems.value, which is null while that
        // LiveData has not computed.
        return if (isMultiSelect()) {
            // 多选模式下，返回第一个选中的商品
            getSelectedSkuBuyItemList()?.firstOrNull()
        } else {
            // 单选模式下，返回当前选中的商品
            selectedSkuBuyItems.value?.get(bidType)?.firstOrNull()
        }
    }

    /**
     * With 3 levels, 2 or more selected levels give true. An unloaded or empty levelList gives a
     * total of 0, so the threshold is -1 and the result is true.
     */
    fun isAllButLastLevelSelected(): Boolean {
        val selectedCount = getSelectedProperties().size
        val totalCount = levelList.value?.size ?: 0
        return selectedCount >= (totalCount - 1)
    }

    /**
     * Selects a property value on top of the given selection snapshot and stores the result for
     * the current channel. isSelect appends the value to its level, while false replaces that
     * level with just this value.
     */
    fun selectPropertyValue(
        propertyValue: SimpleSalePvInfoModel,
        newSelectedVids: SortedMap<Int, List<SimpleSalePvInfoModel>>,
        isSelect: Boolean,
        needFilterOtherSelectItem: Boolean,
    ) {
        val levelList = levelList.value ?: return
        val allPropertyValue = levelList.flatMap { level -> level.salePvList.orEmpty() }
        // Re-resolves the incoming value against levelList by id, so from here on the local
        // propertyValue shadows the parameter. An id found in no level ends the call without any
        // change.
        val propertyValue = allPropertyValue.firstOrNull {
            it.propertyValueId == propertyValue.propertyValueId
        } ?: return
        val levels = this.levelList.value ?: return
        val lastLevel = levels.size
        // The value counts as last-level when its level number equals the level count, for example
        // level 3 of 3.
        val isLast = propertyValue.level == lastLevel
        // A value already chosen at its level leaves the selection unchanged.
        if (newSelectedVids[propertyValue.level].containsPropertyValueId(propertyValue)) {
            return
        }
        // Works on a sorted copy, so the caller's map is not modified.
        val newMap = newSelectedVids.toSortedMap()
        if (isSelect) {
            newMap[propertyValue.level] = newMap[propertyValue.level].orEmpty().toMutableList().apply {
                add(propertyValue)
            }
        } else {
            newMap[propertyValue.level] = mutableListOf(propertyValue)
        }
        val levelSize = levels.size
        // Only a non-last-level pick in multi-select mode with filtering requested re-derives the
        // last level. Every other path keeps the last level as it was.
        if (!isLast && needFilterOtherSelectItem && isMultiSelect()) {
            // 多选且选中的不是最后一级时，按其他级别的选择筛选最后一级的规格，筛选后为空则移除最后一级
            if (newMap.filterKeys { it != lastLevel }.size != levelSize - 1) {
                newMap.remove(lastLevel)
            } else {
                val allSkuItemList = getSelectedSkuBuyItemList()
                if (allSkuItemList.isNullOrEmpty()) {
                    newMap.remove(lastLevel)
                } else {
                    // Collects the ids chosen at every non-last level, flattened across levels.
                    val selectPvIds = newMap.filterKeys { it != lastLevel }.values.flatten()
                        .map { it.propertyValueId }
                    // Keeps the accumulated SKU items that carry every one of those ids. With red
                    // chosen as the colour, only items related to red remain.
                    val filterSkuList: List<SellSkuBuyItemModel> = allSkuItemList.filter { skuItem ->
                        val relatedPvIds = skuItem.skuInfo.relatePvIds.orEmpty()
                        selectPvIds.all { selectPvId -> relatedPvIds.contains(selectPvId) }
                    }
                    if (filterSkuList.isNotEmpty()) {
                        // Collects every property id used by the remaining items. The last level
                        // is then narrowed to the values among those ids, or removed if none
                        // remain.
                        val filterSkuRelatedPvIds = filterSkuList.flatMap { skuItem ->
                            skuItem.skuInfo.relatePvIds.orEmpty()
                        }.distinct()
                        val selectLastLevelItemList =
                            levels.find { it.level == lastLevel }?.salePvList.orEmpty()
                        val availableLastLevelItemList = selectLastLevelItemList.filter { item ->
                            filterSkuRelatedPvIds.contains(item.propertyValueId)
                        }
                        if (availableLastLevelItemList.isNotEmpty()) {
                            newMap[lastLevel] = availableLastLevelItemList
                        } else {
                            newMap.remove(lastLevel)
                        }
                    } else {
                        newMap.remove(lastLevel)
                    }
                }
            }
        }
        updateSelectedProperties(newMap)
    }

    fun submitSelection(): Boolean {
        // Commits the enabled last-level values shown by propertyShowList as the last-level
        // choice. Returns true only when a new selection is stored. Toggling off an identical
        // selection, or failing a check, returns false.
        if (!isMultiSelect())return false // 必须为多选
        val levelList = levelList.value
        if (levelList.isNullOrEmpty()) return false
        // Every level except the last must be chosen before the last level can be committed.
        if (!isAllButLastLevelSelected()) {
            ToastUtils.showToast("请先选择其它规格")
            return false
        }
        val size = levelList.size
        // 已选规格组
        val selected = getSelectedProperties()
        // 可见规格
        val newData = propertyShowList.value?.get(size) as? List<SellPropertyGroupModel>
        if (newData.isNullOrEmpty()) return false
        val targetList = newData.filter { it.isEnable }
        if (targetList.isEmpty()) return false

        val oldList = selected[size].orEmpty()
        // If every enabled value is already chosen, the submit acts as a deselect. It removes the
        // last level and drops the currently matched items from the channel's accumulated list.
        if (targetList.all { new -> oldList.any { it.propertyValueId == new.property.propertyValueId } }) {
            // 如果勾选与之前已选一致,取消最后一级选择[等同于再次点击取消]
            val map = selected.toSortedMap()
            map.remove(size)

            // 从选中的规格移除指定规格模型
            val bidType = getCurrentChannel()?.bidType
            if (bidType != null) {
                val currentSkuItemsMap = selectedSkuBuyItemsMap.value ?: emptyMap()
                val newSkuItemsMap = currentSkuItemsMap.toMutableMap()
                val skuBuyItemList = newSkuItemsMap[bidType]?.toMutableList()
                // selectedSkuBuyItems holds the items matched by the current full selection. Those
                // are the items removed here, matched by skuId.
                val selectedSkuList = selectedSkuBuyItems.value?.get(bidType)
                selectedSkuList?.forEach { skuItem ->
                    skuBuyItemList?.removeAll { it.skuInfo.skuId == skuItem.skuInfo.skuId }
                }
                newSkuItemsMap[bidType] = (skuBuyItemList ?: emptyList()).toList()

                selectedSkuBuyItemsMap.value = newSkuItemsMap
            }
            updateSelectedProperties(map)
            return false
        } else {
            // 已选中数量
            val hasChooseCount = getSelectedSkuBuyItemList()?.size ?: 0
            val multiSelectLimit = getCurrentChannel()?.multiSelectLimit ?: 0
            // Counts items already gathered, plus enabled targets, minus those already chosen at
            // the last level. With a limit of 5, 3 gathered, 4 targets and 1 already chosen, 3 + 4
            // - 1 = 6 exceeds the limit. A limit of 0 or less disables the check.
            val realTargetList = if (multiSelectLimit > 0 &&
                hasChooseCount + targetList.size - selected[size].orEmpty().size > multiSelectLimit
            ) {
                // 勾选超过多选数量
                val remaining = multiSelectLimit - hasChooseCount
                if (remaining <= 0) {
                    ToastUtils.showToast("至多选择" + multiSelectLimit + "个规格")
                    return false
                }
                val currentSelected = selected[size].orEmpty()
                // Only targets not already chosen are taken, up to remaining, and appended after
                // the existing choices. The example ends with 1 + 2 = 3 values, and a toast
                // reports the limit.
                val selectObjs = targetList.filter { new ->
                    currentSelected.none { it.propertyValueId == new.property.propertyValueId }
                }
                    .take(remaining)
                    .map { it.property } // 最多选 remaining 个
                val finalSelected = currentSelected + selectObjs
                ToastUtils.showToast("至多选择" + multiSelectLimit + "个规格")
                finalSelected
            } else {
                // Within the limit, the last level becomes exactly the enabled target values.
                targetList.map {
                    it.property
                }
            }
            val map = selected.toSortedMap()
            map[size] = realTargetList
            updateSelectedProperties(map)
            return true
        }
    }

    /**
     * Keeps the last-level choice and the accumulated list in step when a single SKU item is
     * checked or unchecked.
     */
    fun updateSkuSelectStatus(skuBuyItem: SellSkuBuyItemModel) {
        val levels = levelList.value ?: return
        if (levels.isEmpty()) return
        val lastLevel = levels.size
        val lastLevelInfoList = levels.lastOrNull()?.salePvList ?: emptyList()

        // The item's last-level value is the first of its related ids that appears in the last
        // level. An item with no such id ends the call.
        val firstPvId: Long? = skuBuyItem.skuInfo.relatePvIds?.firstOrNull {
            lastLevelInfoList.any { level -> level.propertyValueId == it }
        }
        val propertyValue = lastLevelInfoList.firstOrNull {
            it.propertyValueId == firstPvId
        } ?: return

        // 最后一级是否可选：其他级别已选的规格都包含在该商品的规格中
        fun isLastLevelEnabled(propertyValue: SimpleSalePvInfoModel): Boolean {
            if (lastLevel <= 1) return true
            val map = getSelectedProperties().filterKeys { it != lastLevel }
            val selectPvIds = map.values.flatten().map { it.propertyValueId }
            return selectPvIds.all {
                skuBuyItem.skuInfo.relatePvIds.orEmpty().contains(it)
            }
        }

        val newSelected = getSelectedProperties()
        val isEnabled = isLastLevelEnabled(propertyValue)
        val currentList = newSelected[lastLevel]?.toMutableList() ?: mutableListOf()
        val newMap = newSelected.toSortedMap()

        if (skuBuyItem.isSelect) {
            // 选中
            if (isEnabled) {
                // Checking a value that is already chosen changes nothing.
                if (currentList.any { it.propertyValueId == firstPvId }) {
                    return
                }
                currentList.add(propertyValue)
                newMap[lastLevel] = currentList
                updateSelectedProperties(newMap)
            }
        } else {
            // 取消选中
            if (isEnabled) {
                // Unchecking removes the value, and drops the last-level key when it empties, so
                // an incomplete selection never keeps an empty list.
                currentList.removeAll { it.propertyValueId == firstPvId }
                if (currentList.isEmpty()) {
                    newMap.remove(lastLevel)
                } else {
                    newMap[lastLevel] = currentList
                }
                updateSelectedProperties(newMap)
            }

            // 从选中的规格移除指定规格模型
            val bidType = getCurrentChannel()?.bidType
            if (bidType != null) {
                val currentSkuItemsMap = selectedSkuBuyItemsMap.value ?: emptyMap()
                val newSkuItemsMap = currentSkuItemsMap.toMutableMap()
                val skuBuyItemList = newSkuItemsMap[bidType]?.toMutableList()
                if (skuBuyItemList != null) {
                    skuBuyItemList.removeAll { it.skuInfo.skuId == skuBuyItem.skuInfo.skuId }
                    if (skuBuyItemList.isEmpty()) {
                        newSkuItemsMap.remove(bidType)
                    } else {
                        newSkuItemsMap[bidType] = skuBuyItemList
                    }
                    selectedSkuBuyItemsMap.value = newSkuItemsMap
                }
            }
        }
    }

    /**
     * Produces one item per SKU that the selected channel lists as valid. SKUs the channel lacks,
     * or all SKUs when no channel is selected, are dropped by mapNotNull.
     */
    val skuBuyItems =
        combine4(
            skuList,
            selectedChannel,
            incomeInfoList,
            activityPoundage
        ) { skuList, selectedChannel, incomeInfoList, activityPoundage ->
            skuList?.mapNotNull { sku ->
                val activity: Sku? = selectedChannel?.let { channel ->
                    channel.filterValidSkuList()?.find { it.skuId == sku.skuId }?.copy()
                }
                var newSkuModel: SellSkuBuyItemModel? = null
                if (activity != null) {
                    // Income info is matched by the channel's bidType, then by skuId. A missing
                    // entry leaves incomePrice null.
                    val incomeInfo = if (selectedChannel != null && incomeInfoList != null) {
                        incomeInfoList.find { it.bidType == selectedChannel.bidType }
                    } else {
                        null
                    }
                    val incomePrice =  incomeInfo?.skuIncomeList?.find { it.skuId == sku.skuId }
                    activity.incomePrice = incomePrice?.incomePrice
                    val poundageString = activityPoundage?.skuActPoundageList?.find { it.skuId == sku.skuId }
                    activity.poundageText = poundageString?.poundageText
                    // The SKU's first related id is looked up in the first level to set its level
                    // image. Unlike the fields above, this mutates the product SKU itself.
                    val relatedId = sku.relatePvIds?.firstOrNull()
                    if (relatedId != null) {
                        val levelImageUrl = levelList.value?.firstOrNull()?.salePvList?.find { it.propertyValueId == relatedId }?.levelImageUrl
                        sku.firstLevelImageUrl = levelImageUrl
                    }
                    activity.bidType = selectedChannel?.bidType
                    newSkuModel = SellSkuBuyItemModel(sku, activity)
                }
                newSkuModel
            }
        }

    /**
     * Runs whenever the levels or SKU items change. It stores the current channel's existing
     * selection again, or derives a preselection from a default SKU.
     */
    init {
        // 当前渠道还没有已选规格时，按默认 sku 的规格预选
        combine2(levelList, skuBuyItems) { levels, allSkuBuyItems ->
            if (levels != null && allSkuBuyItems != null) {
                val bidType = getCurrentChannel()?.bidType
                val currentSelected = if (bidType != null) {
                    selectedPropertiesMap.value?.get(bidType)
                } else {
                    null
                }
                val selected: SortedMap<Int, List<SimpleSalePvInfoModel>> = if (currentSelected.isNullOrEmpty()) {
                    // Multi-select uses skuId 0, which matches no item unless one has that id, and
                    // so starts empty. Single-select prefers the page's skuId, then the first SKU
                    // of the first channel in the price model.
                    val defaultSkuId: Long? = when {
                        isMultiSelect() -> 0L
                        skuId != 0L -> skuId
                        else -> saleInfo?.bidChannelList?.firstOrNull()?.skuList?.firstOrNull()?.skuId
                    }
                    // The default SKU's related ids are mapped to their property values and
                    // grouped by level number. For example, ids for red and M become {1=[red],
                    // 2=[M]}.
                    val allPropertyValues = levels.flatMap { it.salePvList.orEmpty() }
                    val relatePvIds = allSkuBuyItems.find { skuItem ->
                        skuItem.skuInfo.skuId == defaultSkuId
                    }?.skuInfo?.relatePvIds
                    if (relatePvIds == null) {
                        sortedMapOf<Int, List<SimpleSalePvInfoModel>>()
                    } else {
                        relatePvIds.mapNotNull { pvId ->
                            allPropertyValues.find { pvId == it.propertyValueId }
                        }.groupBy { it.level }.toSortedMap()
                    }
                } else {
                    currentSelected
                }
                updateSelectedProperties(selected)
            }
        }
    }

    /**
     * Resolves the current channel's selection into SKU items only when every level has a choice.
     * Otherwise it yields null.
     */
    val selectedSkuBuyItems = combine2(
        selectedPropertiesMap, skuBuyItems
    ) { selectedPropertiesMap, allSkuBuyItems ->
        val selectedChannel = getCurrentChannel() ?: return@combine2 null
        val bidType = selectedChannel.bidType ?: return@combine2 null
        val selectedVidsMap = selectedPropertiesMap?.get(bidType)
        val levelList = levelList.value
        if (selectedVidsMap == null || allSkuBuyItems == null || levelList == null) {
            return@combine2 null
        }
        val selectedVidsSize = selectedVidsMap.size
        val lastLevel = levelList.size
        if (selectedVidsSize != lastLevel) {
            // 不完全选中
            return@combine2 null
        }
        // Selected lists are gathered in levelList order. A selection keyed by a level number
        // absent from levelList makes the counts differ and yields null.
        val selectedVidsList = ArrayList<List<SimpleSalePvInfoModel>>().apply {
            levelList.forEach { level ->
                val selectedVids = selectedVidsMap[level.level]
                if (selectedVids != null) {
                    add(selectedVids)
                }
            }
        }
        if (selectedVidsList.size != lastLevel) {
            return@combine2 null
        }
        // Every combination of one value per level is generated. For example, colours {red, blue}
        // × sizes {M} give [red, M] and [blue, M].
        val vidsList = CartesianUtils.cartesianProduct(selectedVidsList) { selectedVids ->
            selectedVids.map { it.propertyValueId }
        }
        val newItems = vidsList.fold(ArrayList<SellSkuBuyItemModel>()) { list, vids ->
            val newItem = allSkuBuyItems.find { skuItem ->
                val relatedPvIds = skuItem.skuInfo.relatePvIds.orEmpty()
                // A combination matches an item only when their id lists have the same size and
                // are equal after sorting. The item must carry exactly those ids, no more.
                vids.size == relatedPvIds.size && vids.sorted() == relatedPvIds.sorted()
            }
            if (newItem == null) {
                return@fold list
            }
            // Each skuId is listed once, even if two combinations map to the same item.
            val isDuplicate = list.any {
                it.skuInfo.skuId == newItem.skuInfo.skuId
            }
            if (!isDuplicate) {
                list.add(newItem)
            }
            list
        }
        // 多选时把本次匹配到的商品合并进已选商品
        if (newItems.isNotEmpty() && isMultiSelect()) {
            val currentSkuItemsMap = selectedSkuBuyItemsMap.value ?: emptyMap()
            val newSkuItemsMap = currentSkuItemsMap.toMutableMap()
            val skuBuyItemList = (newSkuItemsMap[bidType] ?: emptyList()).toMutableList()
            newItems.forEach { skuItem ->
                val index = skuBuyItemList.indexOfFirst {
                    it.skuInfo.skuId == skuItem.skuInfo.skuId
                }
                if (index >= 0) {
                    skuBuyItemList[index] = skuItem
                } else {
                    skuBuyItemList.add(skuItem)
                }
            }
            newSkuItemsMap[bidType] = skuBuyItemList
            selectedSkuBuyItemsMap.value = newSkuItemsMap
        }
        mapOf(bidType to newItems)
    }


    /**
     * Builds, for each level number, the display models of that level's values, with price, tags
     * and selected state. It recomputes when the levels, items, selections or price type change.
     */
    val propertyShowList = map1(
        combine4(
            levelList, skuBuyItems, selectedPropertiesMap, priceType,
        ) { levelList, skuBuyItems, selectedPropertyMap, priceType ->
            val currentChannel = getCurrentChannel()
            val bidType = currentChannel?.bidType
            val selectProperties = if (bidType != null) {
                selectedPropertyMap?.get(bidType)
            } else {
                null
            }
            SellPropertyShowModelMulti(
                levelList = levelList,
                skuBuyItems = skuBuyItems,
                selectedProperties = selectProperties,
                priceType = priceType
            )
        }
    ) { showModel ->
        val levelList = showModel?.levelList
        val skuBuyItems = showModel?.skuBuyItems
        val selectedVidsMap = showModel?.selectedProperties
        val priceType = showModel?.priceType
        if (levelList == null || skuBuyItems == null) return@map1 null
        fun hasValidCombination(vids: List<Long>): Boolean {
            return skuBuyItems.any { item ->
                item.skuInfo.containProperties(vids)
            }
        }
        val propertiesGroupMap = TreeMap<Int, List<SellPropertyGroupModel>>()
        val lastLevel = levelList.size
        val isIncome = priceType == SellPriceType.TYPE_INCOME
        levelList.forEachIndexed { index, level ->
            val levelNum = level.level
            // In multi-select mode, the last level is the "select level" once at least n-1 levels
            // are chosen. In single-select mode, only the first level qualifies, and only once all
            // levels are chosen. Tags and bottom text appear only on the select level.
            val isSelectLevel = if (isMultiSelect()) {
                // 多选时只要除最后一级外其他级别都已选，最后一级就当作选中级别
                lastLevel == index + 1 && (selectedVidsMap?.size ?: 0) >= lastLevel - 1
            } else {
                index == 0 && selectedVidsMap != null && selectedVidsMap.size == lastLevel
            }
            val levelImage = level.bidImage
            val isLastLevel = lastLevel == index + 1
            propertiesGroupMap[levelNum] = level.salePvList.orEmpty().map { groupProperty ->
                val isNeedReplaceLastProperty = if (groupProperty.level != lastLevel && isMultiSelect())
                    1
                else
                    0
                // Keeps the choices of every other level, excluding the last level when the flag
                // above is set.
                val otherSelected = selectedVidsMap?.filterKeys { key ->
                    key != groupProperty.level && !(isNeedReplaceLastProperty != 0 && key == lastLevel)
                }
                val otherSelectedProperties = if (!otherSelected.isNullOrEmpty()) {
                    // Other levels' choices are taken in levelList order, applying the same
                    // exclusions.
                    val selectedVidsList = ArrayList<List<SimpleSalePvInfoModel>>().apply {
                        levelList.forEach { filterLevel ->
                            if (filterLevel.level != groupProperty.level && (isNeedReplaceLastProperty == 0 || filterLevel.level != lastLevel)) {
                                val selectVids = otherSelected[filterLevel.level]
                                if (selectVids != null) {
                                    add(selectVids)
                                }
                            }
                        }
                    }
                    // Each combination of the other levels' choices gets this value appended. If
                    // some chosen level is missing from levelList, the count differs, and the
                    // check falls back to this value alone.
                    if (selectedVidsList.size == otherSelected.size) CartesianUtils.cartesianProduct(
                        selectedVidsList
                    ) { propertyValues ->
                        propertyValues
                    }.map { selectItemList ->
                        selectItemList + groupProperty
                    } else listOf(listOf(groupProperty))
                } else {
                    listOf(listOf(groupProperty))
                }.fold(ArrayList<SellSkuBuyItemModel>()) { list, selectedProperties ->
                    val propertyValueIds = selectedProperties.map { it.propertyValueId }
                    list.addAll(skuBuyItems.filter { skuItem: SellSkuBuyItemModel ->
                        skuItem.skuInfo.containProperties(propertyValueIds)
                    })
                    list
                }
                // Picks the cheapest item with a non-null, non-zero show price for the current
                // price type, falling back to the first matched item. With prices 0, 120 and 90,
                // the pick is 90.
                val minPvSkuItem =
                    otherSelectedProperties.filter { skuItem ->
                        val showPrice = skuItem.getShowPrice(priceType)
                        showPrice != null && showPrice != 0L
                    }.minByOrNull { skuItem -> skuItem.getShowPrice(priceType) ?: 0L }
                        ?: otherSelectedProperties.firstOrNull()
                val isSelectShowPrice = otherSelectedProperties.isNotEmpty()
                // Only last-level values display a price.
                val minPrice =
                    minPvSkuItem?.getShowPrice(priceType).takeIf { isLastLevel }
                val bottomSaleTitle = if (isSelectLevel) minPvSkuItem?.priceInfo?.bidBottomText else null
                val saleTags =
                    if (bottomSaleTitle.isNullOrEmpty()) {
                        if (isSelectLevel) minPvSkuItem?.priceInfo?.saleTags?.firstOrNull() else null
                    } else null
                val currentChannel = getCurrentChannel()
                val showSkuCustomValue = currentChannel?.showSkuCustomValue
                // Selected state is looked up in the full selection, including the last level.
                val isSelected = selectedVidsMap?.get(groupProperty.level).containsPropertyValueId(groupProperty)
                SellPropertyGroupModel(
                    groupProperty,
                    showSkuCustomValue,
                    minPrice,
                    levelImage,
                    isLastLevel,
                    isSelected,
                    saleTags,
                    bottomSaleTitle,
                    isIncome,
                    isSelectShowPrice,
                    isLastLevel && isMultiSelect(),
                )
            }
        }
        // When the selection is incomplete, enabled values at the chosen levels stay enabled only
        // if some item reachable through the unchosen levels' enabled values also carries them.
        val finalSelectedProperties = selectedVidsMap ?: emptyMap()
        if (finalSelectedProperties.size != lastLevel) {
            val haveSKuSet =
                LinkedHashSet<SellSkuBuyItemModel>()
            val otherLevelPropertiesGroupMap =
                TreeMap<Int, List<SellPropertyGroupModel>>().apply {
                    // Only the enabled values of levels without a choice take part.
                    propertiesGroupMap.forEach { (level, items) ->
                        if (!finalSelectedProperties.keys.contains(level)) {
                            put(level,
                                items.filter { it.isEnable })
                        }
                    }
                }
            // Each combination of those enabled values is turned into its list of property ids.
            // For example, an unchosen size level with enabled M and L gives [M] and [L].
            val selectedVidsList =
                CartesianUtils.cartesianProduct(otherLevelPropertiesGroupMap.values.toList())
                { propertyValues ->
                    propertyValues.map { it.property.propertyValueId }
                }
            // The LinkedHashSet removes items matched by more than one combination.
            haveSKuSet.addAll(selectedVidsList.fold(ArrayList<SellSkuBuyItemModel>()) { list, propertyValueIds ->
                list.addAll(skuBuyItems.filter { skuItem ->
                    skuItem.skuInfo.containProperties(propertyValueIds)
                })
                list
            })
            val hasSku = haveSKuSet.flatMap {
                it.skuInfo.relatePvIds.orEmpty()
            }
            // Only models that are currently enabled can be switched off here. Nothing is
            // re-enabled.
            propertiesGroupMap.filterKeys {
                finalSelectedProperties.keys.contains(it)
            }.values.flatten().forEach {
                if (it.isEnable) it.isEnable = hasSku.contains(it.property.propertyValueId)
            }
        }
        propertiesGroupMap
    }

    init {
        // Seeds the sources from the saved page model. setValueIfChanged is used for each write.
        skuList.setValueIfChanged(productModel?.skuList)
        levelList.setValueIfChanged(productModel?.salePvLevelList)
        val bidChannels = saleInfo?.bidChannelList
        this.bidChannels.setValueIfChanged(bidChannels)
        // The channel flagged as the default route is preferred, then the first channel.
        val defaultChannel = bidChannels?.find { it.defaultRouteFlag }
            ?: bidChannels?.firstOrNull()
        selectedChannel.setValueIfChanged(defaultChannel)
        // Registers a no-op observer that is never removed, so skuBuyItems has an active observer
        // from construction on.
        skuBuyItems.observeForever { Objects.toString(it) }
    }

    companion object {
        @JvmStatic
        fun List<SimpleSalePvInfoModel>?.containsPropertyValueId(newProperty: SimpleSalePvInfoModel): Boolean {
            this?.forEach {
                if (it.propertyValueId == newProperty.propertyValueId) return true
            }
            return false
        }
    }
    class ViewModelHolder(val viewModel: SellNewViewModel)
}
