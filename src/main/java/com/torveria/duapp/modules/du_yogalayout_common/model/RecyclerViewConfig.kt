/*
 * Reads list or grid settings from a property map, using a default for any missing or wrongly
 * typed entry.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class RecyclerViewConfig (val properties: Map<String, Any>) {

    /**
     * The default equals LayoutManagerType.LINEAR's type string.
     */
    val layoutManager:String = properties["layoutManager"] as? String ?: "linear"
    /**
     * As a Number, this may arrive as an integer or a floating-point value.
     */
    val spanCount:Number = properties["spanCount"] as? Number ?: 4
    /**
     * The default is white with alpha 00 in #AARRGGBB form, so it is fully transparent.
     */
    val backGroundColor:String = properties["backGroundColor"] as? String ?: "#00ffffff"
    val horizontalSpace:Number = properties["horizontalSpace"] as? Number ?: 0
    val verticalSpace:Number = properties["verticalSpace"] as? Number ?: 0
    /**
     * Only a real Boolean counts, so the string "true" gives false.
     */
    val includeEdge:Boolean = properties["includeEdge"] as? Boolean ?: false
    val cornerRadius:Number = properties["cornerRadius"] as? Number ?: 0
    //每个item下面多出的空隙
    val listItemDividerHeight:Number = properties["listItemDividerHeight"] as? Number ?: 0
    //最后一个item下面多出的空隙
    val lastDividerHeight:Number = properties["lastDividerHeight"] as? Number ?: 0
}
