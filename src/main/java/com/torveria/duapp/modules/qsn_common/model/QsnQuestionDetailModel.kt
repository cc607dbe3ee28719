package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 问卷详情
 */
@Parcelize
class QsnQuestionDetailModel(
    //问卷id
    val id: Long = 0,
    // uuid
    val uuid: String? = null,
    // 问卷标题
    val title: String? = null,
    // 问卷描述
    val titleInstructions: String? = null,
    // 题目序号是否显示
    val showNum: Boolean = false,
    // 问卷状态
    val status: Int = 0,
    // 问卷其他额外属性 提交按钮文案自定义等
    val customAttr: QsnQuestionCustomAttrModel? = null,
    // 问卷版本
    val version: Int = 0,
    //问卷页面列表
    val pages: List<QsnQuestionPageModel>? = null
) : Parcelable
