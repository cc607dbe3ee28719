/*
 * Titled text entry; only content is mutable, and editable defaults to true.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateLocationModel(
        val title:String? = null,
        var content:String? = null,
        val editable:Boolean = true,
        val hint:String? = null
)
