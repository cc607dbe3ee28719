package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 收藏商品提醒
 * @property collectGoodsStyle 弹框样式
 * @property collectGoodsTip 提示文案
 * @property collectGoodsButton 按钮文案（例：查看）
 * @property collectGoodsTitle 标题
 * @property jumpUrl 跳转链接
 */
@Parcelize
data class CollectGoodsTipsInfo(
        val collectGoodsButton: String? = null,
        val collectGoodsStyle: Boolean = false,
        val collectGoodsTitle: String? = null,
        val collectGoodsTip: String? = null,
        val jumpUrl: String? = null,
        val cancelButton : String ? = null,
        val lookButton : String ? = null,
) : Parcelable
