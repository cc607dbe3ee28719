package com.torveria.duapp.modules.qsn_common.model

import com.torveria.duapp.common.exposure.ToStringFormatter

data class QsnPageIdsModel(
    //问卷所在页面ID
    val pageIdList: List<Int>? = null
) {
    /**
     * Replaces the generated data class toString with ToStringFormatter output; pageIdList may be
     * null.
     */
    override fun toString(): String {
        return ToStringFormatter.format("QsnPageIdsModel(pageIdList=", pageIdList, ")")
    }
}
