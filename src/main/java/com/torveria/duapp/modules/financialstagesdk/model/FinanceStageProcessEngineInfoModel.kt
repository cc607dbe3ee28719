package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Where the process engine stands: the process and its node, handed on to the page that handles
 * the node.
 */
@Parcelize
data class FinanceStageProcessEngineInfoModel(
    val processId: String? = null,
    val nodeId: String? = null
) : Parcelable
