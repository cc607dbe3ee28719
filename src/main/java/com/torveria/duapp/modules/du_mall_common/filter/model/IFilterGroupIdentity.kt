package com.torveria.duapp.modules.du_mall_common.filter.model

/**
 * A filter group or item that knows the key (request parameter) and title of the group it
 * belongs to, so groups of different kinds can be listed and matched together.
 */
interface IFilterGroupIdentity {
    fun findGroupKey(): String

    fun findGroupTitle(): String?
}
