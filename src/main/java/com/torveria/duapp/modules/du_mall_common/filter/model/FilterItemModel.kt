/*
 * Holds one selectable filter option and builds it from a server `Entity` and the `ScreenView`
 * group it belongs to through `newInstance`. The model keeps display text, a price range,
 * selection state and group data. Most fields are `var`, so other code can change selection, text
 * or prices on the instance directly. Its group key and title are exposed through
 * `IFilterGroupIdentity`, which lets items be grouped by their source `ScreenView`.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import com.torveria.duapp.modules.du_mall_common.model.filter.Entity
import com.torveria.duapp.modules.du_mall_common.model.filter.ExtendMapInfo
import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenView

/**
 * 筛选列表数据实体
 */
@IsNotNetModel
data class FilterItemModel(
    val type: ViewType,
    val id: String = "",
    var text: String = "", //展示文本
    var lowest: Long? = null,
    var highest: Long? = null,
    var isSelected: Boolean = false,
    var showType: String? = "", //复杂和文本自定义区分
    var showIconText: String? = "", //图标内的文本
    var index: Int? = 0, //同一行中的下标
    var isSpecialItem: Boolean? = false, //是否为"特殊"item
    var key: String = "",
    var tempLowest: Long? = null, //最低价中间临时状态
    var tempHighest: Long? = null, //最高价中间临时状态
    var groupTitle: String? = "",
    var definitionId: String = "",
    var screenPanelText: String? = "",
    var isTabOutSide: Boolean = false,
    var groupModel: ScreenView? = null,
    var groupWithTitle: String? = null,
    var filterTagType: String? = "", //筛选item类型
    var smallIconLeft: String? = null,
    var largeIconLeft: String? = null,
    var imageUrl: String? = null,
    var groupNameList: List<String>? = null,
    var extra: String? = null, //用于扩展字段存储
    var tag: String? = null,
    val showImage: Boolean = false,
    var tagImage: MallImageUrlWithSizeInfo? = null, //标签图片
    var isSingleSelect: Boolean = false, //是否为单选
    var extendMap: ExtendMapInfo? = null,
    var isHide: Boolean = false, // 是否隐藏
    val entryValuesType: Int = 0, // 入口类型
    val tagText: String? = null,
    val descText: String? = null,
    val quickSelect: Boolean = false, // 是否快捷筛选项
    val entryStyle: Int = 0, // 入口样式
    val entryTitle: Int = 0,
    val iconUrl: String? = null,
) : IFilterGroupIdentity {

    companion object {
        /**
         * Returns true only when `showType` is non-empty and equals the item's value or name. For
         * example, "red" with value "red" gives true, while an empty `showType` always gives
         * false.
         */
        private fun isNormalWithIcon(showType: String, value: String, name: String): Boolean = showType.isNotEmpty() && (showType == value || showType == name)

        /**
         * 根据原数据生成使用的实体
         */
        fun newInstance(type: ViewType, entity: Entity?, screenView: ScreenView, index: Int = 0): FilterItemModel {
            val showType = screenView.screenModelTabStyle?.screenModelValue ?: ""
            val showIconText = screenView.screenModelTabStyle?.screenModelText ?: ""
            // Value falls back to name when it is null or empty, and name falls back to value on
            // the next line. If only one is set, both end up holding it, and a null entity gives
            // "" for both.
            val value = entity?.let { (it.value ?: "").ifEmpty { it.name ?: "" } } ?: ""
            val name = entity?.let { (it.name ?: "").ifEmpty { it.value ?: "" } } ?: ""
            //判断是否为特殊卡片样式（展示特殊样，使用特殊字段）
            val realType = if (screenView.filterTagType == "promotion") ViewType.TYPE_SPECIAL else type
            // Promotion groups take id and text from the group's `screenModelInfo` instead of the
            // entity. So every promotion item built from one `ScreenView` gets the same
            // `searchValue` and `activityText`.
            val id = if (realType == ViewType.TYPE_SPECIAL) screenView.screenModelInfo?.searchValue ?: "" else value
            val text = if (realType == ViewType.TYPE_SPECIAL) screenView.screenModelInfo?.activityText ?: "" else name
            // Only two results are produced, "normalWithIcon" or "normal", and the raw
            // `screenModelValue` is not stored.
            val realShowType = if (isNormalWithIcon(showType, value, name)) "normalWithIcon" else "normal"
            // `groupWithTitle` joins key and title with an underscore, so key "brand" and title
            // "Brand" give "brand_Brand". `isTabOutSide` is true only for the string "1", and
            // `isSingleSelect` and `quickSelect` are true only when their integer is 1.
            return FilterItemModel(
                type = realType,
                id = id,
                text = text,
                isSelected = entity?.isSelected ?: false,
                showType = realShowType,
                showIconText = showIconText,
                index = index,
                key = screenView.key ?: "",
                groupTitle = screenView.title ?: "",
                definitionId = screenView.definitionId ?: "",
                screenPanelText = entity?.screenPanelText ?: "",//弹层内展示文本
                isTabOutSide = screenView.tabOutside == "1",//服务端返回的是字符串
                groupModel = screenView,
                groupWithTitle = "${screenView.key ?: ""}_${screenView.title ?: ""}",
                filterTagType = screenView.filterTagType ?: "",
                imageUrl = entity?.imageUrl,
                isSingleSelect = (screenView.singleChoice == 1),
                extendMap = screenView.extendMap,
                entryValuesType = screenView.entryValuesType,
                tagText = entity?.tagText,
                descText = entity?.descText,
                quickSelect = screenView.quickChoice == 1,
                entryStyle = screenView.entryStyle,
                entryTitle = entity?.entryTitle ?: 0,
                iconUrl = entity?.iconUrl,
            ).apply {
                // Prices are parsed after construction, and a null or non-numeric string yields
                // null instead of throwing. For example, "199" becomes 199 and "abc" becomes null.
                highest = entity?.highest?.toLongOrNull()
                lowest = entity?.lowest?.toLongOrNull()
            }
        }
    }




    // The group identity is the `key` field, which `newInstance` copies from `screenView.key`, or
    // "" when that is null.
    override fun findGroupKey(): String = key
    override fun findGroupTitle(): String? = groupTitle
}
