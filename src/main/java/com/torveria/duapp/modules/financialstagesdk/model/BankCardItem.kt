/*
 * Pairs an integer type, defaulting to 0, with an optional BankCardInfo.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class BankCardItem(
    val type: Int = 0,
    val bankCardInfo: BankCardInfo? = null
){
    /**
     * Declared empty, so extension members can be attached as BankCardItem.Companion.
     */
    companion object
}
