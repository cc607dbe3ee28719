/*
 * Loads the product search history stored under product_search_history through MmkvUtils and
 * parses it as a JSON string array into a new mutable list. Any exception is logged, and an empty
 * list is returned instead.
 */
package com.torveria.duapp.libs.common_search.utils

import com.alibaba.fastjson.JSON
import com.torveria.duapp.common.utils.MmkvUtils
import app.log2.AppLogger

internal class MallHistorySearchListProvider : () -> MutableList<String> {
    override fun invoke(): MutableList<String> {
        return try {
            val list = mutableListOf<String>()
            list.addAll(
                JSON.parseArray(
                    MmkvUtils.get(
                        "[]",
                        "product_search_history",
                        null
                    ) as String?,
                    String::class.java
                )
            )
            list
        } catch (e: Exception) {
            AppLogger.error(e.message)
            mutableListOf()
        }
    }
}
