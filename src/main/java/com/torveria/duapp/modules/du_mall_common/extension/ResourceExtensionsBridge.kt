package com.torveria.duapp.modules.du_mall_common.extension

/** Kotlin entry points for the string lookup held by ResourceExtensionsKt. */
fun getStringRes(id: Int): String = ResourceExtensionsKt.getStringRes(id)

@JvmName("getStringResOf")
fun Int.getStringRes(): String = ResourceExtensionsKt.getStringRes(this)

/** Short form of getStringRes used on string resource ids. */
fun Int.sr(): String = ResourceExtensionsKt.getStringRes(this)

/** The colour of resource [id] (ColorExtKt). */
fun getContextColor(id: Int): Int = ColorExtKt.getContextColor(id)

/** A price in cents as yuan text (PriceFormatKt). */
fun formatPrice(price: Long?): String = PriceFormatKt.formatPrice(price)

/** The receiver form of formatPrice that the product price views call. */
@JvmName("formatPriceOf")
fun Long?.formatPrice(): String = PriceFormatKt.formatPrice(this)
