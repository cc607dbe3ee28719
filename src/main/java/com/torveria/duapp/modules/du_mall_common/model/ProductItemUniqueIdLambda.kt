/*
 * Exposes a shared counter in MerchantConstants as a no-argument function, so every call yields
 * the counter's next value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.constant.MerchantConstants
import kotlin.jvm.functions.Function0

// 生成商品卡片的 uniqueId：每次取自增计数器的下一个值
internal class ProductItemUniqueIdLambda() : Function0<Int> {
    override fun invoke(): Int {
        return MerchantConstants.requestCodeCounter.getAndIncrement();
    }

    /**
     * The single shared instance can be passed anywhere a () -> Int is expected.
     */
    companion object {
        val instance: Function0<Int> = ProductItemUniqueIdLambda()
    }

}
