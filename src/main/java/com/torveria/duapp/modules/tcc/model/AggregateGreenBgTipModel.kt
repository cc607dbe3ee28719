/*
 * Holds one optional tip string, which stays null when constructed without arguments.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateGreenBgTipModel(
    val tip: String? = null
)
