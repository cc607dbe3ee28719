/*
 * An optional title plus a count; omitted arguments default to null and zero.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class DepositDeliverMultiModel(
    val title: String? = null,
    val count: Int = 0,
)
