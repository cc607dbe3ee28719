@file:JvmName("FilesKt")
@file:JvmMultifileClass

package kotlin.io

import java.io.File
import java.io.IOException

/**
 * Recursively copies [source] to [target], overwriting existing files.
 */
public fun a(source: File, target: File): Boolean {
    // Files already in target are overwritten.
    return source.copyRecursively(target, true)
}

/**
 * Copies [source] to [target], overwriting an existing file.
 */
public fun b(source: File, target: File): File {
    return source.copyTo(target, true)
}

/**
 * Returns the list of lines of this file.
 */
public fun c(file: File): List<String> = file.readLines()

/**
 * Reads the whole content of the file as text.
 */
public fun d(file: File): String = file.readText()

/**
 * Writes [text] as the content of the file.
 */
@Throws(IOException::class)
public fun e(file: File, text: String) {
    // Uses UTF-8 and replaces any existing content.
    file.writeText(text)
}
