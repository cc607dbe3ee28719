/*
 * Immutable value holding one integer bank count, compared by value equality.
 */
package com.torveria.duapp.modules.pay.model.quickbind

data class QbBankHeaderModel(val bankSize:Int) {
}
