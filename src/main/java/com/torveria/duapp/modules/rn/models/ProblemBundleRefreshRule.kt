/*
 * Pairs an optional release id with an optional condition, both null unless set.
 */
package com.torveria.duapp.modules.rn.models

data class ProblemBundleRefreshRule(
    val releaseId: Long? = null,
    val condition: Long? = null
)
