/*
 * Decodes the given file into a bitmap and reads its nine-patch chunk. When decoding yields no
 * bitmap or the bitmap carries no chunk, invoke returns without any effect.
 */
package com.torveria.duapp.modules.pay.util

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import java.io.File

internal class NinePatchBackgroundLoader : (File) -> Unit {
    override fun invoke(file: File) {
        val path = file.path ?: return
        val bitmap = BitmapFactory.decodeFile(path)
        val nt = bitmap?.ninePatchChunk
        if (nt != null) {
            // a decoded chunk always ends in a NullPointerException, nine-patch or not
            if (NinePatch.isNinePatchChunk(nt)) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
}
