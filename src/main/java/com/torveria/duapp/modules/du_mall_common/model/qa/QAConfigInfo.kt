/*
 * Nullable Q&A settings: tips, titles, an index and a search-button flag that defaults to false,
 * others null.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QAConfigInfo(
        val qaTagRateTips: String? = null,
        val npsIndex: Int? = null,
        val questionButtonTitle: String? = null,
        val questionLayerTitle: String? = null,
        val moduleTitle: String? = null,
        //是否显示搜索按钮
        val showSearchButton: Boolean? = false
)
