package com.renralin.cpuprofiler.core.pseudo

import java.io.File
import java.io.FileFilter

/** Accepts the stateN directories of a cpuidle directory. */
object CpuIdleStateFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isDirectory && file.name.startsWith("state") && file.name.removePrefix("state").toIntOrNull() != null
}
