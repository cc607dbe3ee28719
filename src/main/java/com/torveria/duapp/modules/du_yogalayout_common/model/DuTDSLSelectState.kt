/*
 * Holds one nullable string for each of four view states, each defaulting to empty rather than
 * null.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class DuTDSLSelectState(
    var normal:String?="", var highlighted: String?="",
    var selected:String?="",
    var disabled: String?=""
){
    /**
     * The output has the same format as the data class's generated toString.
     */
    override fun toString(): String {
        return "DuTDSLSelectState(normal=$normal, highlighted=$highlighted, selected=$selected, disabled=$disabled)"
    }
}
