package com.torveria.duapp.libs.common_search.utils

import com.torveria.duapp.libs.common_search.model.ResultSearchSug
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取最新事件
 */
private val SearchDefaults.flatMapLatestBody: suspend FlowCollector<ResultSearchSug?>.(CharSequence) -> Unit get() =
    {
        val searchWord = it.toString().trim()
    }
