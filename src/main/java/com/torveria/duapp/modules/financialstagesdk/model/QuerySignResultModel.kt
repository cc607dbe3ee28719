/*
 * Holds one nullable status string for a sign result query.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class QuerySignResultModel(val status: String? = null)
