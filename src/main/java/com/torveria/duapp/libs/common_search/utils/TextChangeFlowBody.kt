package com.torveria.duapp.libs.common_search.utils

import kotlinx.coroutines.channels.ProducerScope

/**
 * 文本变化flow执行体
 */
private val TextChangeFlowBody: suspend ProducerScope<String>.() -> Unit get() =
    {
    }
