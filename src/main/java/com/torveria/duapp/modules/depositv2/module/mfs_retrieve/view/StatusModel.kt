/*
 * Status texts and a deadline; the default deadline of zero hides the countdown.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

data class StatusModel(
    val status: String? = null,
    val desc: String? = null,
    val deadLine: Long = 0L,
    val deadLineDesc: String? = null
)
