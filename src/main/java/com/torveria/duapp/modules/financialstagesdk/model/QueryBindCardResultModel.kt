/*
 * Carries a bind-card query's status and target page; both are nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class QueryBindCardResultModel(val status: String? = null, val toPage: String? = null)
