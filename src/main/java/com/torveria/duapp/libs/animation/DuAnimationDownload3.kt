/*
 * File callback that ignores the File it receives and does nothing.
 */
package com.torveria.duapp.libs.animation

import java.io.File

internal class DuAnimationDownload3 : Function1<File, Unit> {
    override fun invoke(file: File) {

    }

}
