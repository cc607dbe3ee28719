/*
 * Pairs a load stage with an optional SimpleErrorMsg, so observers can branch on LOADING, SUCCESS
 * or FAILED.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import api.model.SimpleErrorMsg

class CashierLoadStatus<T>(
    val status: LoadStatus,
    val msg: SimpleErrorMsg<T>? = null
) {

    enum class LoadStatus {
        LOADING,
        SUCCESS,
        FAILED,
    }
    /**
     * Returns a new fixed error for absent data, whatever status is held.
     */
    fun createEmptyMsg():SimpleErrorMsg<T>{
        return SimpleErrorMsg(-1008611,"data为空")
    }

}
