/*
 * Holds shared download state (an optional downloader, an initialized flag and the merge switch)
 * and sends tasks to MiniThreadUtil.post.
 */
package com.torveria.duapp.modules.rn.net

import com.torveria.duapp.modules.rn.net.download.DownloadManager2
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil

object DownloadHelper {

    var downloader: DownloadManager2? = null

    var initialized = false

    /** Remote config maxRequestRemoveDuplicates: whether repeated bundle download requests are merged. */
    @JvmField
    var threadSwitch = false

    fun post(task: () -> Unit) = MiniThreadUtil.post { task() }

    class SourceInfo(val name: String, val value: String?) {

        /**
         * No constructor sets this, so it is always null.
         */
        val extra: String? = null
    }

    class StringPair(val first: String, val second: String)
}
