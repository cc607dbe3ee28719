/*
 * Holds an add-card button's title, icon, link and arrow icon, each null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class AddCardBtnInfo(
    val title: String? = null,
    val iconUrl: String? = null,
    val linkUrl: String? = null,
    val arrowIconUrl: String? = null,
)
