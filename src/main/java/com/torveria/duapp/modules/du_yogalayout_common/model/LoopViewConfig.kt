/*
 * Turns a property map into auto-scroll settings, which default to enabled and scrolling left
 * every 1.5 seconds.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class LoopViewConfig constructor(val properties: Map<String, Any>){
    //scrollDirection  风格
    // horizontalLeft 向左水平滚动
    val scrollDirection:String = properties["scrollDirection"] as? String ?: "horizontalLeft"
    val scrollEnabled:Boolean = properties["scrollEnabled"] as? Boolean ?: true
    //每次滚动 间隔
    val scrollInterval : Number = properties["scrollInterval"] as? Number ?: 1.5
    /**
     * Converts seconds to milliseconds and truncates, so 1.5 gives 1500 and 0.0005 gives 0.
     */
    fun getScrollIntervalMillisecond(): Int = (scrollInterval.toFloat() * 1000).toInt()
}
