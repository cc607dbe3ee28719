package app.zennoria

import java.io.File
import java.security.MessageDigest

/** The MD5 of a file's content, as 32 lowercase hex characters; null when it can't be read. */
object FileMd5Utils {
    @JvmStatic
    fun md5(file: File?): String? {
        if (file == null || !file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it.toInt() and 0xFF) }
        } catch (e: Exception) {
            null
        }
    }

    // The names the bundle installer and downloader call it by.
    @JvmStatic
    fun calculateMd5(file: File?): String? = md5(file)

    @JvmStatic
    fun getMd5(file: File?): String? = md5(file)
}
