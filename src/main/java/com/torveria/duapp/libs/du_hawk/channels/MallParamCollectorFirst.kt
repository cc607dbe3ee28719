/*
 * Two-argument callback that stores each key-value pair in the supplied map; a repeated key
 * overwrites the earlier value.
 */
package com.torveria.duapp.libs.du_hawk.channels

import java.util.HashMap

class MallParamCollectorFirst(private val map: HashMap<String, String>) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        and(key, value)
    }

    private fun and(key: String, value: String) {
        map[key] = value
    }
}
