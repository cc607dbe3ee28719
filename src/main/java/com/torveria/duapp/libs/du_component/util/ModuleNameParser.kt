package com.torveria.duapp.libs.du_component.util

internal object ModuleNameParser {
    fun parseModuleName(path: String): String {
        // The first matching rule wins. An empty path splits into one empty segment and ends at
        // "default".
        val segments = path.split(".")
        
        // 查找模块标识符：modules 或 module
        var moduleIndex = -1
        for (i in segments.indices) {
            if (segments[i] == "modules" || segments[i] == "module") {
                moduleIndex = i
                break
            }
        }
        
        // 如果找到了 modules 或 module，返回下一个片段
        if (moduleIndex != -1 && moduleIndex + 1 < segments.size) {
            // Example: com.torveria.duapp.modules.pay.ccv2 gives pay.
            return segments[moduleIndex + 1]
        }
        
        // 如果没有找到 modules 或 module，查找 duapp 后的第一段
        // 跳过可能的 libs 或 common 层
        val duappIndex = segments.indexOf("duapp")
        if (duappIndex != -1 && duappIndex + 1 < segments.size) {
            val nextSegment = segments[duappIndex + 1]
            // libs and common are shared layers, not module names, so they fall through to the
            // size fallback.
            if (nextSegment != "libs" && nextSegment != "common") {
                return nextSegment
            }
        }
        
        // 如果都没找到，按片段数量兜底
        if (segments.size >= 4) {
            // Example: com.torveria.duapp.libs.du_component.util has 6 segments, giving
            // du_component.
            return segments[segments.size - 2]
        } else if (segments.size >= 2) {
            // Example: a.b gives b.
            return segments[segments.size - 1]
        } else {
            return "default"
        }
    }
}
