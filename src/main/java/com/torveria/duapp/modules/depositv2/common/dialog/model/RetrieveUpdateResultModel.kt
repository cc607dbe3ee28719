/*
 * Wraps one nullable toast string as the result of an update.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class RetrieveUpdateResultModel(val toast: String?)
