/*
 * Opens SelectCategoryActivity for a result with request code 200. The activity expects
 * "KEY_CATEGORY_LEVEL_1" and "KEY_CATEGORY_LEVEL_2" extras in that result and ignores it unless
 * both are present.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management

import android.content.Intent
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectCategoryActivity

/**
 * 商品分类选择事件
 */
internal class SelectCategoryAction(private val activity: MerGoodsPhotoSearchActivity) :
    Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, SelectCategoryActivity::class.java)
        activity.startActivityForResult(intent, 200)
    }
}
