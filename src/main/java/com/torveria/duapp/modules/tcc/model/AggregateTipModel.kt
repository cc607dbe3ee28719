/*
 * Holds one optional tip text, which is null when none is given.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateTipModel(
    val tip:String? = null

)
