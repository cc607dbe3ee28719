/*
 * Wraps a single nullable reqNo string, which has no default value.
 */
package com.torveria.duapp.modules.pay.model

data class ApplyAuthBindResultModel(
    val reqNo: String?
)
