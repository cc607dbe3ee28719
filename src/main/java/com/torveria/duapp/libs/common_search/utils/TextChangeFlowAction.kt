package com.torveria.duapp.libs.common_search.utils

/**
 * textChangeFlow 内的回调
 */
private val TextChangeFlowAction: () -> Unit =
    {
    }
