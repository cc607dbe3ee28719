package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 问卷额外属性
 */
@Parcelize
class QsnQuestionCustomAttrModel(
    //提交按钮文案
    val clientSubmitButtonText: String? = null,
    //是否显示头部公共信息
    val hideTitle: String? = null
) : Parcelable
