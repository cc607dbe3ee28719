/*
 * A no-argument action that constructs a VideoCapture and prints the stack trace of any
 * IOException its constructor throws.
 */
package com.torveria.poizoncamera.fusion.video

import capture.VideoCapture
import java.io.IOException
import kotlin.jvm.internal.Lambda

private class StartVideoCaptureAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        try {
            VideoCapture()
        } catch (e: IOException) {
            e.printStackTrace()
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
