package com.torveria.duapp.modules.financialstagesdk.model

/**
 * DESC 自动分期-马上畅买
 */

data class FsAutoStageCurRecordModel(
    val navigationBar: String? = null,
    val customerServiceCenter: CustomerServiceInfo? = null,
    val moreQuestionItems: List<MoreQuestionItem>? = null,
    val curRecordList : List<RecordDetailItemModel>? = null
)
