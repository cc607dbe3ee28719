package com.torveria.duapp.modules.qsn_common.model

data class QsnPageIdsModel(
    //问卷所在页面ID
    val pageIdList: List<Int>? = null
) {
    /**
     * The data class form of toString, written out; a null pageIdList prints as null.
     */
    override fun toString(): String {
        return "QsnPageIdsModel(pageIdList=$pageIdList)"
    }
}
