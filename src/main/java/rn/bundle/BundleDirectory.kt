/*
 * Builds the on-disk paths for one bundle under a sandbox root. Release uses
 * rn_bundle_v2/<bundleName>, and debug and pre-release use hidden .environments subfolders of that
 * path. Each instance picks a random UUID for its test and staging file names, so two instances
 * for the same bundle get different temporary paths. Every name joined into a path first passes
 * validatePathSegment, which keeps it to a single path component.
 */
package rn.bundle

import com.torveria.duapp.modules.rn.base.runtime.BundleEnvironment
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import java.io.File
import java.util.UUID

class BundleDirectory(
    baseSandboxDir: File,
    bundleName: String,
    environment: BundleEnvironment
) {

    companion object {
        @JvmStatic
        fun validatePathSegment(value: String) {
            require(
                value.isNotBlank() &&
                    value != "." &&
                    value != ".." &&
                    !value.contains('/') &&
                    !value.contains('\\')
            ) { "Invalid path segment" }
        }
    }

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so a bad
        // bundleName throws before bundleDir is built.
        validatePathSegment(bundleName)
    }

    val bundleDir: File = File(baseSandboxDir, "rn_bundle_v2/$bundleName").let { bundleRoot ->
        when (environment) {
            BundleEnvironment.RELEASE -> bundleRoot
            BundleEnvironment.DEBUG -> File(bundleRoot, ".environments/debug")
            BundleEnvironment.PRE_RELEASE -> File(bundleRoot, ".environments/pre_release")
        }
    }

    private val tempFileName = UUID.randomUUID().toString()

    val testDir: File = File(bundleDir, ".test")
    val testFile: File = File(testDir, tempFileName)

    val stagingDir: File = File(bundleDir, ".staging")
    val stagingFile: File = File(stagingDir, tempFileName)

    fun packageFile(
        miniId: String,
        packageKind: PackageKind,
        version: String
    ): File {
        validatePathSegment(miniId)
        validatePathSegment(version)
        // For example, miniId "shop", FULL and version "3" give <bundleDir>/shop/full/3.
        return File(bundleDir, "$miniId/${packageKind.name.lowercase()}/$version")
    }

    fun stagingFileFor(miniId: String): File {
        validatePathSegment(miniId)
        // stagingFile serves as a directory here, giving <bundleDir>/.staging/<uuid>/<miniId>.
        return File(stagingFile, miniId)
    }
}
