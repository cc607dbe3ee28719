/*
 * Source-only annotation placed on String return types to mark values used as detail theme names.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class MTDetailThemeType{
    companion object
}
