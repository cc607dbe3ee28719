/*
 * Groups protocols behind a prefix; both color fields default to 0.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateProtocolWithPrefix(
        val prefix:String? = null,
        val protocols:List<AggregateProtocolModel>? = null,
        val protocolColor:Int = 0,
        val defaultColor:Int = 0,
)
