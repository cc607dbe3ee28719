package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 *
 * @Description: 包装额度申请结果信息
 */
class ApplyStatusOrderInfo(
    val data: ApplyStatusInfo
) : ApplyListItem
