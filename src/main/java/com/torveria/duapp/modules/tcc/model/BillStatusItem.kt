/*
 * Pairs an optional integer status with a required, non-null title.
 */
package com.torveria.duapp.modules.tcc.model

data class BillStatusItem(
    val status: Int? = null,//id
    val name: String//标题
)
