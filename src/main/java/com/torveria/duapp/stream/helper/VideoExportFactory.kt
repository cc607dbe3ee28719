/*
 * Each call returns the result of MediaCore.createVideoExport() as an untyped value.
 */
package com.torveria.duapp.stream.helper

import com.torveria.media.MediaCore

object VideoExportFactory : () -> Any? {
    override fun invoke(): Any? {
        return MediaCore.createVideoExport()
    }
}
