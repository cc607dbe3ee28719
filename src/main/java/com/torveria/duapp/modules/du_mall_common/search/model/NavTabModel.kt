/*
 * Holds a tab's name and value, and classifies it by clickShowType.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class NavTabModel(
    val clickShowType: String? = null,
    val name: String? = null,
    val value: String? = null
) {
    /**
     * Both checks are exact, case-sensitive matches, and a null clickShowType makes both false.
     */
    fun isALLSeries() = clickShowType == "allSeries"

    fun isFamilyRoles() = clickShowType == "allIpJueSe"
}
