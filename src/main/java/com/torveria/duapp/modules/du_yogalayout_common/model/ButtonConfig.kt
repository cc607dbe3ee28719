/*
 * Builds button styling from an untyped property map. Title, image and colour entries are nested
 * maps that the helper below turns into per-state DuTDSLSelectState values. Scalar entries fall
 * back to fixed defaults when absent or of the wrong type.
 */
package com.torveria.duapp.modules.du_yogalayout_common.model

data class ButtonConfig(val properties: Map<String, Any>) {
    // 主属性
    val title: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["title"] as? Map<String, Any>)
    
    val image: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["image"] as? Map<String, Any>)
    
    val bgImage: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["bgImage"] as? Map<String, Any>)
    
    val bgColor: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["bgColor"] as? Map<String, Any>)
    
    val titleColor: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["titleColor"] as? Map<String, Any>)
    
    val fontSize: Number = properties["fontSize"] as? Number ?: 12
    val fontWeight: String = properties["fontWeight"] as? String ?: ""
    val fontName: String = properties["fontName"] as? String ?: ""
    val state: String = properties["state"] as? String ?: ""
    
    val boardColor: DuTDSLSelectState? = mapToDuTDSLSelectState(properties["boardColor"] as? Map<String, Any>)
    
    val boardWidth: Number = properties["boardWidth"] as? Number ?: 1
    val cornerRadius: Number = properties["cornerRadius"] as? Number ?: 0
    val rectCorner: String = properties["rectCorner"] as? String ?: "allCorners"
}

// 辅助函数
private fun mapToDuTDSLSelectState(map: Map<String, Any>?): DuTDSLSelectState? {
    // A null map gives null rather than a state with every value empty.
    if (map == null) {
        return null
    }
    // Each state falls back to an empty string when absent or not a String, so an empty map yields
    // four empty states.
    val state = DuTDSLSelectState()
    state.normal = map["normal"] as? String ?: ""
    state.highlighted = map["highlighted"] as? String ?: ""
    state.selected = map["selected"] as? String ?: ""
    state.disabled = map["disabled"] as? String ?: ""
    return state
}
