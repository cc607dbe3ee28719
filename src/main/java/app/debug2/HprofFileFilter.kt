/*
 * Accepts only file names exactly equal to one of three fixed strings, not extensions.
 */
package app.debug2

import java.io.File
import java.io.FilenameFilter

internal class HprofFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return name == "hprof" || name == "report" || name == "zip"
    }
}
