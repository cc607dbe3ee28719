/*
 * Immutable value holding one integer card count, compared by value equality.
 */
package com.torveria.duapp.modules.pay.model.bankcard

data class BlBankCardHeaderModel(val cardSize:Int) {
}
