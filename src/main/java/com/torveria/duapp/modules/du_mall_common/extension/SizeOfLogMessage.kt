/*
 * Builds a log line with the cache key's imageUrl and byte count, only when invoked.
 */
package com.torveria.duapp.modules.du_mall_common.extension

class SizeOfLogMessage(private val key: ImageSpanBitmapCacheKey, private val byteCount: Int) : () -> String  {

    override fun invoke(): String = buildString {
        append("sizeOf: key = ")
        append(key.imageUrl)
        append(", byteCount = ")
        append(byteCount)
    }
}
