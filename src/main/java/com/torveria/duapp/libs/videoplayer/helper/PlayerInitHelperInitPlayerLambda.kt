/*
 * Function object that gives the media manager the full url list as new switch-link info for task
 * id 0. If the preload manager's task id set holds 0, each url is first converted with
 * resolveCdnUrl and 0 is removed from that set. Otherwise the urls go through unchanged.
 */
package com.torveria.duapp.libs.videoplayer.helper

import app.bratavo.BrataVoManager
import com.torveria.mediacache.MediaManager

internal object PlayerInitHelperInitPlayerLambda : Function2<List<String>, List<String>, Unit> {
    override fun invoke(list: List<String>, allUrl: List<String>) {
        val preloadManager = BrataVoManager.getInstance(null)
        // Copying allUrl means the list handed to the media manager is never the caller's own
        // instance.
        val cdnListUrls: ArrayList<String> =
            ArrayList(allUrl)
        val mPlayTaskIds: HashSet<Long> = preloadManager.taskIds
        val containsTask = mPlayTaskIds.contains(0L)
        val mediaManager: MediaManager = preloadManager.mediaManager
        // 任务 0 仍在集合中时，先转换地址并移除该任务
        if (containsTask) {
            val arrayList: ArrayList<String> =
                ArrayList<String>()
            for (url in cdnListUrls) {
                arrayList.add(BrataVoManager.resolveCdnUrl(url))
            }
            mPlayTaskIds.remove(0L)
            mediaManager.setNewSwitchLinkInfo(
                arrayList, 0L
            )
        } else {
            mediaManager.setNewSwitchLinkInfo(
                cdnListUrls, 0L
            )
        }
    }
}
