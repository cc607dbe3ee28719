/*
 * Install input: either a zip archive file or an already unpacked bundle directory, both handled
 * by prepareSource.
 */
package com.torveria.duapp.modules.rn.bundle.install

import java.io.File

internal sealed interface InstallSource {

    data class ArchiveFile(
        val file: File,
    ) : InstallSource

    data class BundleDirectory(
        val directory: File,
    ) : InstallSource
}
