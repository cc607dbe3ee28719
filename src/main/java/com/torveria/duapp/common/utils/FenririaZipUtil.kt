/*
 * Holds three unrelated helpers that share no state and can be called in any order. One parses a
 * cookie string into a name-to-value map. One checks whether a host equals a domain or is a dotted
 * subdomain of it. The third copies one named entry out of a downloaded zip archive. That routine
 * takes every path from the FenririaEntry it is given: it reads the archive at downloadPath, looks
 * up fileName inside it and writes the result under unzipParent.
 */
package com.torveria.duapp.common.utils

import android.text.TextUtils
import android.util.Log
import app.file.FileUtils
import app.reflect.Logger2
import com.torveria.duapp.libs.fenriria.model.FenririaEntry
import java.io.File
import java.io.IOException
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.io.readBytes
import kotlin.io.use
import kotlin.jvm.functions.Function1
import okhttp3.internal.canParseAsIpAddress

object FenririaZipUtil {
    @JvmStatic
    fun parseCookies(cookiesString: String?): HashMap<String, String> {
        // Null or empty input returns this empty map; a parse error is printed and the pairs read
        // before it are kept.
        val result = HashMap<String, String>()
        if (TextUtils.isEmpty(cookiesString)) {
            return result
        }
        try {
            val cookies: Array<String> =
                cookiesString!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (cookie in cookies) {
                val keyValue: Array<String> =
                    cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // Pairs are split on every '=', so only the first two parts count: 'a=1; b=x=y;
                // c=' gives a→1 and ' b'→x, with the leading space kept. 'c=' is dropped because
                // its empty trailing part is removed. A repeated key keeps its last value.
                if (keyValue.size >= 2) {
                    val key: String = keyValue.get(0)
                    val value: String = keyValue.get(1)
                    result.put(key, value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun isSameOrSubdomain(host: String, domain: String): Boolean {
        // A different host matches only if it ends with the domain right after a dot and is not an
        // IP literal, so 'api.shop.com' matches 'shop.com' but 'myshop.com' does not.
        return if (host == domain) {
            true
        } else host.endsWith(domain) &&
                host.get(host.length - domain.length - 1) == '.' && !host.canParseAsIpAddress()
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun unzipEntry(entry: FenririaEntry): Boolean {
        // Opening the archive sits outside the try, so a missing or unreadable file throws
        // IOException to the caller; use closes the archive on every return path.
        ZipFile(entry.downloadPath).use { zipFile ->
            try {
                val entries: Enumeration<*> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val zipEntry: ZipEntry = entries.nextElement() as ZipEntry
                    // Only the first entry whose full in-archive name equals fileName is
                    // extracted; later matches are never reached.
                    if (zipEntry.name == entry.fileName) {
                        Logger2.info("zip entry ${zipEntry.name} matches.")
                        zipFile.getInputStream(zipEntry)
                            .use {
                                val toPath =
                                    File(entry.unzipParent + File.separator + entry.fileName)
                                // An existing target is deleted before writing, while parent
                                // folders are created only when it is absent. The whole entry is
                                // read into memory and written in one call.
                                if (toPath.exists()) {
                                    Logger2.info("delete prev zip file on ${toPath.absolutePath}")
                                    FileUtils.deleteFile(toPath)
                                } else {
                                    toPath.parentFile?.mkdirs()
                                }
                                toPath.writeBytes(it.readBytes())
                                return true
                            }
                    }

                }
                Logger2.warn("unzip ${entry.fileName} error! no zip entry matches")
                return false
            } catch (e: Exception) {
                Logger2.warn("unzip ${entry.fileName} error! ${Log.getStackTraceString(e)})")
                return false
            }
        }
    }
}
