/*
 * Immutable holder of an optional title string, null when omitted.
 */
package com.torveria.duapp.modules.pay.model.quickbind

data class QbBankHeaderNewModel(val title:String? = null) {
}
