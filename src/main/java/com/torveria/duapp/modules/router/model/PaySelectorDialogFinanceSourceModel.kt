/*
 * Holds optional finance-source details, including bind-card URLs and a fund channel, as a
 * Parcelable.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaySelectorDialogFinanceSourceModel(
        val source: String? = null,
        val secondSource: String? = null,
        /**绑卡 url*/
        val loanBindCardUrl: String? = null,
        /**检查是否绑卡 url*/
        val checkBindCardUrl: String? = null,
        /**资方渠道*/
        val fundChannelCode: String? = null,
        val productCode: String? = null
) : Parcelable
