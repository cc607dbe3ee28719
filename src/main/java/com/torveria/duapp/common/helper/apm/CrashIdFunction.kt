/*
 * Builds a crash id from the Android ID and an MD5 of the "file path" entry; if that entry is
 * missing, the id contains "null".
 */
package com.torveria.duapp.common.helper.apm

import app.crypto.Md5Util
import com.torveria.duapp.common.utils.DeviceIdentity

class CrashIdFunction(private val fileInfo: Map<String, String>) : () -> String {
    override fun invoke(): String {
        val androidId = DeviceIdentity.getInstance().androidId
        val md5 = fileInfo["file path"]?.let {
            Md5Util.md5(it)
        }
        return "CrashId-$androidId-$md5"
    }
}
