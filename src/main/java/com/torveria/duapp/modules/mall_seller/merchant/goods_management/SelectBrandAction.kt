/*
 * Opens SelectBrandActivityV2 for a result with request code 300, which the activity's
 * onActivityResult reads from the "KEY_DATA" extra. The intent carries appApplyType 1 and a null
 * categoryId.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management

import android.content.Intent
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2
import java.io.Serializable

/**
 * 品牌选择事件
 */
internal class SelectBrandAction(private val activity: MerGoodsPhotoSearchActivity) :
    Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, SelectBrandActivityV2::class.java)
        intent.putExtra("appApplyType", 1 as Serializable)
        intent.putExtra("categoryId", null as Serializable?)
        activity.startActivityForResult(intent, 300)
    }
}
