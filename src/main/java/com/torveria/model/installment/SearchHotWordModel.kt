/*
 * Parcelable hot-word entry with every field nullable and null by default; it must stay Parcelable
 * so InstallmentHotWordsModel's parcelized list can hold it.
 */
package com.torveria.model.installment

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchHotWordModel(
    //热词Id
    val pointId: Long ? = null,
    //运营位ID
    val advId: Long ? = null,
    //热词标题
    val title: String ? = null,
    //热词图标
    val image: String ? = null,
    //热词类型
    val wordType: Int ? = null,
    //热词内容
    val searchHotWord: String ? = null,
    //路由
    val routerUrl: String? = null
) : Parcelable
