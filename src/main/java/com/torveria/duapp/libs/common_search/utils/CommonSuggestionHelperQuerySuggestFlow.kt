package com.torveria.duapp.libs.common_search.utils

import com.torveria.duapp.libs.common_search.model.ResultSearchSug
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取联想词
 */
private val querySuggestFlowBody: suspend FlowCollector<ResultSearchSug?>.() -> Unit get() =
    {
    }
