/*
 * Identifies a mini app by miniId alone, and spNameEnd returns that id as a string.
 */
package com.torveria.duapp.modules.rn.models

data class MiniInfoModel(
        val miniId: String
) {
    /**
     * sp文件名的后面部分
     */
    val spNameEnd: String
        get() = "$miniId"

    override fun hashCode(): Int {
        return miniId.hashCode()
    }

    /**
     * Only another MiniInfoModel with the same miniId is equal, and any other object falls back to
     * identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is MiniInfoModel -> miniId == other.miniId
            else -> super.equals(other)
        }
    }
}
