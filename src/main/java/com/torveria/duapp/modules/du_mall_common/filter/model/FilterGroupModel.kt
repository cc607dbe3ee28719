/*
 * Holds one filter group, with its items and its display and state flags, and derives values from
 * them: a tag-type code, whether the group sits outside the tabs, whether any item is selected,
 * and which popup style to use. getTagType relies on isTabOutSide, which combines isServiceModel
 * and tabOutSide. deepCopy gives the new group its own list of item copies made with each item's
 * copy().
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.filter.ExtendMapInfo
import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenModelInfo
import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenModelTabStyleModel

@IsNotNetModel
data class FilterGroupModel(
    val group: String,
    val title: String,
    val data: List<FilterItemModel>,
    var cacheKey: String = "", //组缓存key
    var isExpand: Boolean = false, //组展开表示
    var isDefaultExpand: Boolean = true, //组默认展开标识
    var isServiceModel: Boolean = false, //组是否是外置最新平台返回的标签类型
    var serviceModelText: String = "", //最新平台标签返回的标签名称
    //筛选tab样式，驼峰，非网络模型
    var screenModelTabStyle: ScreenModelTabStyleModel? = null,
    //二级标题或者标签,非网络模型
    var screenModelInfo: ScreenModelInfo? = null,
    //是否外置，顶部标签样式使用
    var tabOutSide: String? = "",
    //标签唯一键
    var definitionId: String = "",
    //标签选中icon
    var selectedIconImage: String = "",
    // 选中未选中icon
    var unSelectedIconImage: String = "",
    //公益标名称
    var groupWithTitle: String = "",
    /**
     * 是否单选
     */
    var isSingleSelect: Boolean = false,
    val isMust: Boolean = false,//是否是必填，此属性可用于筛选框描红
    /**
     * 一行多少个,默认是0
     */
    var gridSize: Int = 0,
    /**
     * 筛选样式类型
     */
    var type: Int = FilterStyleType.DEFAULT.type,
    /**
     * 是否是促销的标签,针对一级标签
     */
    var filterTagType: String = "", //TabTagType: tag:内置标签 promotion：促销标签
    /**
     * 当前是第几个选项卡
     */
    var index: Int = 1,
    /**
     * 筛选产品图
     */
    var filterProductImage: String = "",
    /**
     * 筛选产品标签id
     */
    var filterProductId: String = "",
    /**
     * 是否显示筛选分隔线
     */
    var showLine: Int = 0,
    /**
     * 是否显示ip封面图样式
     *
     */
    val ipImage: Boolean? = null,
    /**
     * 标签显示样式信息
     */
    val extendMap: ExtendMapInfo? = null,
    /**
     * 政府补贴角标
     */
    val govSubsidy: Int = 0,
    /**
     * ip 样式二级筛选弹窗需要记录初始状态。包括价格
     */
    var originPriceModel: FilterGroupPriceModel? = null,
    /**
     * 点了全部按钮之后，数据状态回退需要使用
     */
    var isAllLabel: Boolean = false,
    /**
     * 是否快速选择
     */
    val quickSelect: Boolean = false,
    /**
     * 顶部展示类型，大于0时弹窗为IP样式
     */
    val topShowType: Int = 0,
    /**
     * Ip风格入口样式
     */
    val entryStyle: Int = 0,
    /**
     * The label text of a group split out of a tab-outside group: its one item's text.
     */
    var tabName: String = "",
) : IFilterGroupIdentity {

    override fun findGroupKey(): String {
        return group
    }

    override fun findGroupTitle(): String {
        return title
    }

    /**
     * Only the item list is rebuilt; data class copy is shallow, so nested objects such as
     * screenModelInfo, extendMap and originPriceModel stay shared with the original group.
     */
    fun deepCopy(): FilterGroupModel {
        return copy(
            data = data.map {
                it.copy()
            }
        )
    }

    /**
     * Order matters: filterTagType is checked first, so a "promotion" group that is also
     * tab-outside yields "5", not "3"; any other case falls back to "1".
     */
    fun getTagType(): String {
        return when {
            filterTagType == "tag" -> "4"
            filterTagType == "promotion" -> "5"
            isTabOutSide() -> "3"
            else -> "1"
        }
    }

    fun isGovSubsidy(): Boolean {
        return govSubsidy == 1
    }

    /**
     * True when isServiceModel is set or tabOutSide is exactly "1"; a null or empty tabOutSide
     * gives false unless isServiceModel is true.
     */
    fun isTabOutSide(): Boolean {
        return isServiceModel || tabOutSide == "1"
    }

    /**
     * An empty data list gives false.
     */
    fun isSelected(): Boolean {
        return data.any {
            it.isSelected
        }
    }

    /**
     * Group takes priority over Ip: if any item has a non-empty groupNameList, Group is returned
     * even when topShowType is 3; with no such item and a topShowType of 0 or less, the result is
     * Normal.
     */
    fun getPopType(): FilterPopType {
        val item = data.firstOrNull {
            !it.groupNameList.isNullOrEmpty()
        }
        return when {
            item != null -> {
                FilterPopType.Group
            }

            topShowType > 0 -> {
                FilterPopType.Ip
            }

            else -> {
                FilterPopType.Normal
            }
        }
    }
}
