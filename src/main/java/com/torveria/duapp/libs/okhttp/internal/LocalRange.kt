/*
 * Keeps one random number per name in the multi-process MMKV store, so after the first call each
 * name keeps returning the value saved for it.
 */
package com.torveria.duapp.libs.okhttp.internal

import com.tencent.mmkv.MMKV

object LocalRange {
    /**
     * Opened on first use, so MMKV is not touched until a value is read or written.
     */
    val mmkvLazy = lazy { MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null) }

    val mmkvGetFloat = { key: String, defaultValue: Double ->
        mmkvLazy.value.decodeDouble(key, defaultValue)
    }

    val mmkvPutFloat: (String, Double) -> Unit = { key: String, defaultValue: Double ->
        mmkvLazy.value.encode(key, defaultValue)
    }

    /**
     * 按名称返回持久化在 MMKV 中的 [0, 1) 随机值，不存在或无效时生成并保存
     */
    @JvmStatic
    fun getOrCreateRandomValue(name: String): Double {
        val key = "du-okhttp-core-${name}"
        // -1.0 marks a missing key, and any stored negative value is treated as missing and
        // replaced.
        var value = mmkvGetFloat(key, -1.0)
        return if (value >= 0.0) {
            value
        } else {
            // Math.random gives a value in [0, 1), so the saved value passes the check above on
            // later reads.
            value = Math.random()
            mmkvPutFloat(key, value)
            value
        }
    }
}
