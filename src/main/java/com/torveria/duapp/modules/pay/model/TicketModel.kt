/*
 * Wraps one optional ticket string; the no-argument constructor leaves it null.
 */
package com.torveria.duapp.modules.pay.model

data class TicketModel @JvmOverloads constructor(
    val ticket:String?=null
)
