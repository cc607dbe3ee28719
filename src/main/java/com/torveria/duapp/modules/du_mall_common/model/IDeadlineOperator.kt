package com.torveria.duapp.modules.du_mall_common.model

/** A model with a countdown: it reports the seconds left and takes a new value in seconds. */
interface IDeadlineOperator {
    fun getDeadlineSec(): Long?

    fun updateDeadline(newValue: Long)
}
