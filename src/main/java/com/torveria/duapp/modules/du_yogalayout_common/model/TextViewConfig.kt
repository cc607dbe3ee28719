/*
 * Turns an untyped property map into typed text styling, reading each value once at construction.
 * A safe cast means a missing or wrongly typed entry gets a default instead of throwing. A nested
 * hyperlink map goes through the private converter below, which applies the same fallback to each
 * field.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class TextViewConfig(
    val properties: Map<String, Any>,
) {
    val text: String = (properties["text"] as? String)?: ""
    /**
     * The cast only checks that the value is a Map, so an absent or non-map entry leaves hyperlink
     * null.
     */
    val hyperlink: DuTDSLHyperlink? = (properties["hyperlink"] as? Map<String, Any>)?.let {
        mapToDuTDSLHyperlink(it)
    }
    val color: String = (properties["color"] as? String) ?: "#ffffff"
    val bgColor: String = (properties["bgColor"] as? String) ?: "#00ffffff"
    val borderColor: String = (properties["borderColor"] as? String) ?: "#00ffffff"
    val borderWidth: Number = (properties["borderWidth"] as? Number) ?: 1
    /**
     * Either form is accepted: "14" stays "14", the number 14 becomes "14", 14.5 becomes "14.5",
     * and no entry gives "12".
     */
    val fontSize: String = (properties["fontSize"] as? String) ?: ((properties["fontSize"] as? Number) ?: 12).toString()
    val fontWeight: String = (properties["fontWeight"] as? String) ?: ""
    val fontName: String = (properties["fontName"] as? String) ?: ""
    val alignment: String = (properties["alignment"] as? String) ?: ""
    val numberOfLines: Number = (properties["numberOfLines"] as? Number) ?: 1
    val lineBreakMode: String = (properties["lineBreakMode"] as? String) ?: "tail"
    val lineSpacing: Number = (properties["lineSpacing"] as? Number) ?: 1
    val kern: Number = (properties["kern"] as? Number) ?: 0
    val adjustsFontSizeToFitWidth: Boolean = (properties["adjustsFontSizeToFitWidth"] as? Boolean) ?: false
    val minimumScaleFactor: Number = (properties["minimumScaleFactor"] as? Number) ?: 1
    val cornerRadius: Number = (properties["cornerRadius"] as? Number) ?: 0
    val rectCorner: String = (properties["rectCorner"] as? String) ?: "allCorners"
    val shape: String = (properties["shape"] as? String) ?: "rectangle"
}

private fun mapToDuTDSLHyperlink(map: Map<String, Any>?): DuTDSLHyperlink? {
    if (map == null) {
        return null
    }
    return DuTDSLHyperlink().apply {
        // Only Int values are taken, so a Long or Double index falls back to 0.
        startIndex = (map["startIndex"] as? Int) ?: 0
        length = (map["length"] as? Int) ?: 0
        type = (map["type"] as? String) ?: ""
        url = (map["url"] as? String) ?: ""
        color = (map["color"] as? String) ?: ""
    }
}
