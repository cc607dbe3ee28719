/*
 * Describes one floor; elementsList nests further Floor values into a tree, and assembleType
 * defaults to null.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.model

data class Floor(
        val type: String?,
        val floorId: String?,
        val dataKey: String,
        val dataPath: DataPath?,
        val config: Map<String, Any>?,
        val assembleType: String? = null,
        val layoutConfig: LayoutConfig?,
        val elementsList: List<Floor>?
)
