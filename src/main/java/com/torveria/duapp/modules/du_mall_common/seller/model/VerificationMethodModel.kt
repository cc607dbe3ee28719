/*
 * Holds an optional policy name and its description as a plain value pair.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class VerificationMethodModel(
    val policyName: String?,
    val policyDesc: String?
)
