/*
 * Pairs display text with a link URL; either may be null.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class LinkedTextForChargedWeight(
    val content: String?,
    val linkUrl: String?
)
