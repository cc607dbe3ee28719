/*
 * Carries two nullable strings, recallTypeSet and acm, which have no defaults, so both must be
 * passed.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class ExtendMapInfo(
        val recallTypeSet: String?,
        val acm: String?
)
