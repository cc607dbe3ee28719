/*
 * Reads image settings once, at construction, from a loosely typed map, so later changes to the
 * map are not picked up.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class ImageViewConfig (val properties: Map<String, Any>) {
    /**
     * A key holding the wrong type falls back to the default just like a missing key, so src=5
     * gives an empty string.
     */
    val src:String = properties["src"] as? String ?: ""
    val highlightSrc:String = properties["highlightSrc"] as? String ?: ""
    val placeHolderName:String = properties["placeHolderName"] as? String ?: ""
    val contentMode:String = properties["contentMode"] as? String ?: ""
    val ratio:String = properties["ratio"] as? String ?: ""
    val state:String = properties["state"] as? String ?: ""
    val cornerRadius:Number = properties["cornerRadius"] as? Number ?: 0
    /**
     * Only rectCorner has a non-empty string default.
     */
    val rectCorner:String = properties["rectCorner"] as? String ?: "allCorners"
}
