/*
 * Holds a piece of text, the users it mentions, and options for styling it, such as highlight and
 * link colours.
 */
package com.torveria.duapp.modules.router.model

import com.torveria.duapp.common.bean.UsersModel
import com.torveria.model.trend.LinkUrlListModel

/**
 * Every property is a var, so equals and hashCode follow later changes; only content lacks a
 * default, and needSetSpan starts true.
 */
data class AtUserTextBean(
    var content: String,
    //所有@用户
    var atUserList: List<UsersModel>? = null,
    //高亮色
    var highLightColor: String? = null,
    var needSetSpan: Boolean =true,
    //链接颜色
    var linkColor: String? = null,
    var isAppendLabel: Boolean = false,
    //是否加粗
    var isBoldTag: Boolean = false,
    var linkListModel: LinkUrlListModel? = null,
    var shouldShowSequenceStyle: Boolean = false
)
