package com.torveria.duapp.modules.du_mall_common.extension

/** The name under which some pages read string resources through ResourceExtensionsKt. */
object ResourceUtils {
    fun getStringRes(id: Int): String = ResourceExtensionsKt.getStringRes(id)
}
