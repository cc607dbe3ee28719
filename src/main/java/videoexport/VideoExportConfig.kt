package videoexport

/**
 * What StreamExportHelper exports: the input files, each input's start time and duration (ms), the
 * output size and the downloaded source file the inputs came from.
 */
class VideoExportConfig {
    var width: Int = 0
    var height: Int = 0
    var startTimes: IntArray = IntArray(0)
    var durations: IntArray = IntArray(0)
    var inputs: List<String> = emptyList()
    var sourcePath: String? = null
}
