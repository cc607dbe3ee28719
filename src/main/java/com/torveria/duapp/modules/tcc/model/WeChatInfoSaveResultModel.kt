/*
 * Wraps one optional Boolean check flag, which stays null unless given.
 */
package com.torveria.duapp.modules.tcc.model

data class WeChatInfoSaveResultModel(
    val check: Boolean? = null
)
