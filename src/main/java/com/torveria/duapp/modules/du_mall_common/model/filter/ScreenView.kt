/*
 * Holds the settings of one filter option in a single immutable-by-default record, with every
 * property given a default so an instance can be built from partial data.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

/**
 * Equality, hashing and copy() cover every constructor property. Only filterProductImage and
 * filterProductId are var, so changing them alters the hash of an instance already stored in a
 * hash set or map. Several nullable strings default to "" rather than null, so readers must handle
 * both.
 */
data class ScreenView (
    val key:String? = null,
    val title:String? = null,
    val categoryLevel:String? = null,
    val categoryValue:String? = null,
    val categoryName:String? = null,
    val unfold:Boolean = false,
    val serviceModelText:String? = null,
    val serviceModel:Boolean = false,

    val entries: List<Entity>? = null,
    val screenModelTabStyle: ScreenModelTabStyleModel? = null,
    val screenModelInfo:ScreenModelInfo? = null,
    val tabOutside: String? = "",
    val definitionId:String? = "",
    val selectedIconImage: String? = "",
    val unSelectedIconImage: String? = "",
    val filterTagType:String? = "",
    val gridSize:Int? = 0,
    val isMust:Boolean?=false,
    val type:Int?=0,
    var filterProductImage:String = "",
    var filterProductId:String = "",
    val originalId:String = "",
    val showLine:Int = 0,
    val ipImage:Boolean? = null,
    val singleChoice:Int = 0, //是否单选， 0-多选，1-单选
    val extendMap: ExtendMapInfo? = null,
    val govSubsidy:Int = 0,//是否是国补sku，1-国补sku，0-默认
    val rangeFilter:Int = 0,//是否范围筛选
    val entryValuesType:Int = 0,//当前属性所支持的查询属性值合并类型，1：and、2：or
    val topShowType:Int = 0,//置顶类型：0-未置顶 1-置顶到图片筛选之后 2-支持两侧滑动
    val baseCircleTag:String? = null, //一级品类下扭蛋标，如果值为1标识扭蛋，为0标识非扭蛋。为null不显示
    val quickChoice:Int = 0, //是否是快捷选择(生效尺码)
    val entryStyle:Int = 0//结果区展示样式：0-默认跟随 1-展示样式
)
