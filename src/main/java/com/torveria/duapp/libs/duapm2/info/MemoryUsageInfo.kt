package com.torveria.duapp.libs.duapm2.info

/**
 * The Java heap's use at the moment the event is made: bytes used, the heap's limit and their
 * ratio (0 to 1), reported under the "memoryUsage" module with any extra fields.
 */
class MemoryUsageInfo : MainThreadInfo() {
    val maxMemory: Long = Runtime.getRuntime().maxMemory()
    val usedMemory: Long = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }
    val usageRatio: Float = if (maxMemory > 0) usedMemory.toFloat() / maxMemory else 0f
    var extra: Map<String, String>? = null

    override fun toMap(): Map<String, String> {
        val map = hashMapOf(
            "moduleId" to "memoryUsage",
            "maxMemory" to maxMemory.toString(),
            "usedMemory" to usedMemory.toString(),
            "usageRatio" to usageRatio.toString()
        )
        extra?.let { map.putAll(it) }
        return map
    }
}
