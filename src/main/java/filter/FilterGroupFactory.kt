/*
 * Turns ScreenView filter definitions into filter group and item models, and formats counts above
 * ten thousand with the mall_wan unit. buildFilterGroup picks a shape by the group key. A price
 * group gets a leading price-input row followed by one range row per entry. Any other key gets one
 * item per entry, wrapped in a FilterGroupModel. Group fields such as title, definitionId and the
 * key_title string are copied onto every item, so an item carries its group's context. The object
 * holds no state, so its methods can be called in any order.
 */
package filter

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupPriceModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.IFilterGroupIdentity
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import com.torveria.duapp.modules.du_mall_common.model.filter.GroupType
import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenView
import java.math.RoundingMode
import java.text.DecimalFormat

object FilterGroupFactory {

    /**
     * 数量超过10000时，按万为单位保留一位小数（向下取整）
     */
     fun formatCount(total: Long?): String {
         // A null total is treated as 0, so it prints "0".
         val totalStr = total ?: 0L
        val sb = StringBuilder()
        // The test is strictly greater, so 10000 prints as "10000" while 10001 takes the scaled
        // path.
        if (totalStr > 10000) {
            var num = ""
            // Scales to units of ten thousand, e.g. 12345 gives 1.2345.
            val dd = totalStr.toDouble() / 10000
            try {
                // A no-argument DecimalFormat uses the default locale, so the decimal separator
                // follows the device locale.
                val nf = DecimalFormat()
                nf.maximumFractionDigits = 1
                // With the minimum and maximum fraction digits both 1, the output always has
                // exactly one decimal: 20000 gives "2.0".
                nf.minimumFractionDigits = 1
                nf.groupingSize = 0
                // FLOOR drops the extra digits toward the smaller value, so 19999 (1.9999) gives
                // "1.9", not "2.0".
                nf.roundingMode = RoundingMode.FLOOR
                num = nf.format(dd)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If formatting threw, num is still empty here and the result is the unit text alone.
            sb.append(num).append(getStringRes(R.string.mall_wan))
        } else {
            sb.append(totalStr.toString())
        }
        return sb.toString()
    }

    /**
     * 构造groupModel
     */
    fun buildFilterGroup(screenView: ScreenView): IFilterGroupIdentity? {
        // Stays null only when a non-price group has no entries, because the price branch always
        // assigns it.
        var groupModel: IFilterGroupIdentity? = null
        // A null key becomes an empty string, which still takes part in the key comparisons and in
        // the key_title string below.
        val keyStr = screenView.key.orEmpty()
        //属性
        val data = screenView.entries ?: listOf()
        // In a price group the result always holds at least the input row, even when entries is
        // empty.
        if (keyStr == GroupType.TYPE_PRICE.key) {
            val entryList = mutableListOf<FilterItemModel>()
            // The input row goes first, ahead of the preset ranges, and its id and text are empty.
            val mGatePrice = FilterItemModel(
                ViewType.TYPE_PRICE_INPUT,
                id = "",
                text = "",
                key = keyStr,
                groupTitle = screenView.title.orEmpty()
            )
            entryList.add(mGatePrice)
            val priceList = data.map {
                FilterItemModel(
                    ViewType.TYPE_PRICE,
                    id = "",
                    text = it.name.orEmpty(),
                    key = keyStr,
                    definitionId = screenView.definitionId.orEmpty(),
                    groupTitle = screenView.title.orEmpty()
                ).apply {
                    // Bounds are parsed with toLongOrNull, so a missing or non-integer value such
                    // as "99.5" becomes null.
                    highest = it.highest?.toLongOrNull()
                    lowest = it.lowest?.toLongOrNull()
                }
            }
            entryList.addAll(priceList)
            groupModel = FilterGroupPriceModel(
                keyStr,
                title = screenView.title.orEmpty(),
                data = entryList,
                definitionId = screenView.definitionId.orEmpty()
            )
        } else {
            // A missing tab style gives empty strings. An empty screenModelValue never matches an
            // entry because of the isNotEmpty check below.
            val screenModelValue = screenView.screenModelTabStyle?.screenModelValue ?: ""
            val screenModelText = screenView.screenModelTabStyle?.screenModelText ?: ""
            // Each entity becomes one item in the same order, with its position passed as index.
            // The id falls back to name when value is null or empty, and the text falls back to
            // value. For example, a null value and name "Nike" give "Nike" for both, and when both
            // are empty each becomes "".
            val entryList = data.mapIndexed { index, entity ->

                val entityValue =
                    (if (!entity.value.isNullOrEmpty()) entity.value else entity.name) ?: ""
                val entityName =
                    (if (!entity.name.isNullOrEmpty()) entity.name else entity.value) ?: ""
                val smallIconLeft = entity.smallIconLeft
                val largeIconLeft = entity.largeIconLeft

                // An entity whose id or text equals the tab style's value becomes the icon item
                // carrying showIconText. Its isSelected is set only in the product sort group and
                // never reads entity.isSelected.
                if (screenModelValue.isNotEmpty() && (screenModelValue == entityValue || screenModelValue == entityName)) {
                    // Single selection is forced for the product sort group whatever singleChoice
                    // says. isTabOutSide is true only for the exact string "1".
                    FilterItemModel(
                        ViewType.TYPE_NORMAL,
                        id = entityValue,
                        text = entityName,
                        showType = "normalWithIcon",
                        groupTitle = screenView.title.orEmpty(),
                        definitionId = screenView.definitionId.orEmpty(),
                        screenPanelText = entity.screenPanelText.orEmpty(),
                        isTabOutSide = screenView.tabOutside == "1",
                        groupModel = screenView,
                        key = keyStr,
                        groupWithTitle = "${keyStr}_${screenView.title.orEmpty()}",
                        isSingleSelect = screenView.singleChoice == 1
                            || GroupType.TYPE_PRODUCT_SORT.key == screenView.key,
                        showIconText = screenModelText,
                        index = index,
                        smallIconLeft = smallIconLeft,
                        largeIconLeft = largeIconLeft,
                        imageUrl = entity.imageUrl,
                        groupNameList = entity.groupNameList,
                        extra = entity.extra,
                        tag = entity.tag,
                        showImage = entity.showImage,
                        tagImage = entity.tagImage,
                        isHide = entity.hideValTrue,
                        isSelected = screenView.key == GroupType.TYPE_PRODUCT_SORT.key && toSafeString(
                            0
                        ) == entity.value
                    )
                } else {
                    // Other entities use TYPE_SPECIAL when the group has screenModelInfo, and
                    // TYPE_NORMAL otherwise.
                    FilterItemModel(
                        if (screenView.screenModelInfo == null) ViewType.TYPE_NORMAL else ViewType.TYPE_SPECIAL,
                        id = entityValue,
                        text = entityName,
                        showType = "normal",
                        groupTitle = screenView.title.orEmpty(),
                        definitionId = screenView.definitionId.orEmpty(),
                        isSelected = if (screenView.key == GroupType.TYPE_PRODUCT_SORT.key) {
                            // In the product sort group, an entity is selected when its value
                            // equals the string toSafeString(0) returns. In other groups the
                            // server's isSelected flag is kept.
                            toSafeString(0) == entity.value
                        } else entity.isSelected,
                        screenPanelText = entity.screenPanelText.orEmpty(),
                        isTabOutSide = screenView.tabOutside == "1",
                        groupModel = screenView,
                        key = keyStr,
                        groupWithTitle = "${keyStr}_${screenView.title.orEmpty()}",
                        isSingleSelect = screenView.singleChoice == 1
                            || GroupType.TYPE_PRODUCT_SORT.key == screenView.key,
                        index = index,
                        smallIconLeft = smallIconLeft,
                        largeIconLeft = largeIconLeft,
                        imageUrl = entity.imageUrl,
                        groupNameList = entity.groupNameList,
                        extra = entity.extra,
                        tag = entity.tag,
                        showImage = entity.showImage,
                        tagImage = entity.tagImage,
                        isHide = entity.hideValTrue
                    )
                }
            }
            // With no entries, groupModel stays null and the caller gets null for this group.
            if (!entryList.isNullOrEmpty()) {
                // A missing type, isMust or gridSize defaults to 0, false or 2. For key "brand"
                // and title "Brand", groupWithTitle is "brand_Brand".
                groupModel = FilterGroupModel(
                    keyStr,
                    title = screenView.title.orEmpty(),
                    data = entryList.toMutableList(),
                    isDefaultExpand = screenView.unfold,
                    isServiceModel = screenView.serviceModel,
                    serviceModelText = screenView.serviceModelText.orEmpty(),
                    screenModelTabStyle = screenView.screenModelTabStyle,
                    screenModelInfo = screenView.screenModelInfo,
                    tabOutSide = screenView.tabOutside,
                    definitionId = screenView.definitionId.orEmpty(),
                    selectedIconImage = screenView.selectedIconImage.orEmpty(),
                    unSelectedIconImage = screenView.unSelectedIconImage.orEmpty(),
                    groupWithTitle = "${keyStr}_${screenView.title.orEmpty()}",
                    type = (screenView.type ?: 0),
                    isMust = (screenView.isMust ?: false),
                    gridSize = screenView.gridSize ?: 2,
                    topShowType = screenView.topShowType
                )
            }
        }

        return groupModel
    }
}
