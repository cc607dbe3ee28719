/*
 * Optional extra context for filter events; DEFAULT carries a null source.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

data class FilterEventExtInfo(
    val source: FilterEventSource? = null
){
    companion object{
        val DEFAULT =  FilterEventExtInfo()
    }
}
