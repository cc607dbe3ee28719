/*
 * Holds an optional range, a list of per-user nested rule maps and a common rule map, all null by
 * default.
 */
package com.torveria.duapp.modules.rn.models

data class ProblemBundleRefreshConfig(
    val range: Float? = null,
    val user: List<Map<String, Map<String, ProblemBundleRefreshRule>>>? = null,
    val common: Map<String, ProblemBundleRefreshRule>? = null
)
