@file:JvmName("MallImageUrlWithSizeInfoKt")

package com.torveria.duapp.modules.du_mall_common.model

//可空对象的有效性校验
fun MallImageUrlWithSizeInfo?.isValid(): Boolean = this?.isValid() ?: false
