/*
 * Reads container styling from an untyped property map, with defaults for missing or mistyped
 * entries.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class YogaLayoutConfig(
    val properties: Map<String, Any>
) {
    /**
     * "backGroundColor" wins over "bgColor" when both are strings.
     */
    val backGroundColor: String = (properties["backGroundColor"] as? String)?: (properties["bgColor"] as? String) ?: "#00ffffff"
    val cornerRadius: Number = (properties["cornerRadius"] as? Number) ?: 0
    val rectCorner: String = (properties["rectCorner"] as? String) ?: "allCorners"
    /**
     * Has no default, so it stays null when the entry is absent or not a list.
     */
    val gradientbgColor: List<String>? = (properties["gradientbgColor"] as? List<String>)
    val angle: Number = (properties["angle"] as? Number) ?: 0
}
