/*
 * Holds a failed image load's error text, load state, loosely typed info objects and backup URL.
 */
package com.torveria.duapp.libs.whiteCyneZa.infoProvider.model

data class ImgLoadDetail(
    var errorDetail: String = "",
    var state: String = "", // 失败时是加载中还是加载完成状态
    var loadInfo: Any? = null, // 加载状态和对应的耗时,载体不固定
    var anotherInfo: Any? = null,  // 其他信息,原始对象
    var backupUrl: String = ""
)
