/*
 * Four independent boolean flags, each false unless supplied at construction.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class FieldShowConfig(
    val showSoldCountText: Boolean = false,
    val showConfigColor: Boolean = false,
    val showSecondText: Boolean = false,
    val newline4ConfigColor: Boolean = false
)
