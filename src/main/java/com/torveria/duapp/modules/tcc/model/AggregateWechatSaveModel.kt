/*
 * Holds two save flags, result and check, both false unless set.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateWechatSaveModel(
    val result: Boolean = false,
    val check: Boolean = false
)
