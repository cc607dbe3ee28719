package com.torveria.duapp.modules.rn.utils

import app.zennoria.FileMd5Utils
import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as 32 lowercase hex characters: [hash] of a text (cache and snapshot names), and the
 * file forms (a bundle file checked against its secret); null when the file can't be read.
 */
object FileContentHasher {
    @JvmStatic
    fun hash(text: String): String? {
        return try {
            MessageDigest.getInstance("MD5").digest(text.toByteArray())
                .joinToString("") { "%02x".format(it.toInt() and 0xFF) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun hashFile(path: String): String? = FileMd5Utils.md5(File(path))

    @JvmStatic
    fun hashOf(path: String): String? = hashFile(path)

    @JvmStatic
    fun getFileMd5(path: String): String? = hashFile(path)
}
