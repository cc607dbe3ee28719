/*
 * Holds one optional HawkStandardizeData value, which is null when none is supplied.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

data class RepayMinRepayCal(
    val hawkStandardizeData: HawkStandardizeData? = null,
)
