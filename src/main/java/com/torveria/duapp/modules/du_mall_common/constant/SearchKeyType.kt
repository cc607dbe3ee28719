/*
 * Enumerates search keyword sources with type codes and labels; each constant also holds a mutable
 * position, default 0, shared across the app because enum entries are singletons.
 */
package com.torveria.duapp.modules.du_mall_common.constant

/**
 * 搜索相关常量定义
 * @param type 0:底纹词，1：手动输入，3：历史记录,4:热门搜索,5:推荐搜索
 */
enum class SearchKeyType(val type: Int,
                         val desc: String,
                         var position: Int = 0) {
    TYPE_SHADING(0, "底纹词"),
    TYPE_INPUT(1, "手动输入"),
    TYPE_HISTORY(3, "历史记录"),
    TYPE_HOT(4, "热门搜索"),
    TYPE_RECOMMEND(5, "推荐搜索"),
    TYPE_MODIFY_SEARCH(6, "纠错词"),
    TYPE_CATEGORY(7, "分类搜索"),
    TYPE_HOT_SEARCH_LIST(8, "商城热搜榜"),
    TYPE_GIFT_LIST(9, "商城送礼榜"),
    TYPE_TAG_SEARCH(10, "下拉词标签"),
    TYPE_CORE_SEARCH(14, "核心词"),
    TYPE_RELATION_SEARCH(15, "关联词"),
    TYPE_SEARCH_TIPS(18, "搜索结果页锦囊词"),
    TYPE_SEARCH_FOUND(19, "首页搜索发现")

}
