package com.torveria.duapp.modules.pay.small.model

/**
 * @param list [SCBasePayModel]的子类
 */
data class SCRecycleViewModel (
    val list: List<SCBasePayModel?>
)
