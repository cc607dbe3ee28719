/*
 * File-path callback whose invoke ignores the path and does nothing.
 */
package com.torveria.duapp.modules.pay.util

internal class NinePatchBackgroundCallback : (String) -> Unit {

    override fun invoke(filePath: String) {
        // 不做处理
    }
}
