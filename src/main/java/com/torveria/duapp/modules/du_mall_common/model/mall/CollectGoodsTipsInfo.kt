/*
 * A style flag, false by default, and an optional tip text.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

data class CollectGoodsTipsInfo(val collectGoodsStyle : Boolean = false, val collectGoodsTip : String? = null)
