/*
 * Holds one named pool's state: three copy-on-write player lists, seek positions keyed by player
 * hash code, an id counter and the size limits. PlayerPool moves players between the lists, and
 * restorePlayer re-prepares a player taken back from the release list.
 */
package com.torveria.duapp.libs.videoplayer.playerPool

import app.log2.AppLogger
import app.netcontrol.NetManager
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SinglePlayerPool(name:String, model: PlayerPoolConfigModel?) {
    val tag = "PlayerPool_$name"

    val playingPool = CopyOnWriteArrayList<DuVideoPlayer>()
    val activePool = CopyOnWriteArrayList<DuVideoPlayer>()
    val releasePool = CopyOnWriteArrayList<DuVideoPlayer>()
    val seekPositions = LinkedHashMap<Int, Int>()

    var nextPlayerId = 0

    /**
     * Falls back to 6 when the config gives none; the value is lazy, so it is logged once, on
     * first read.
     */
    val maxSize = lazy {
        (model?.maxSize ?: 6).apply {
            AppLogger.tag(tag).error("maxSize $this")
        }
    }

    /**
     * Default 1; PlayerPool restores players only when the number of free slots exceeds this
     * value.
     */
    val restoreSize = lazy {
        (model?.restoreSize ?: 1).apply {
            AppLogger.tag(tag).error("restoreSize $this")
        }
    }


    fun describe(): String {
        val activePool = activePool.map {
            it.lastSourceType
        }
        val playingPool = playingPool.map {
            it.lastSourceType
        }
        val releasePool = releasePool.map {
            it.lastSourceType
        }

        return "activePool:$activePool playingPool:$playingPool releasePool:$releasePool playerCount:${NetManager.instanceCount}"
    }

    /**
     * Consumes the saved position, then seeks before reloading the URLs and codec choice and
     * preparing; a saved 0 skips the seek.
     */
    fun restorePlayer(player: DuVideoPlayer) {
        val hashCode = player.hashCode()
        val seekPos = seekPositions[hashCode] ?: 0
        AppLogger.tag(tag).error("restore seek ${player.lastSourceType} to $seekPos")
        seekPositions.remove(hashCode)

        if (seekPos != 0) {
            player.seekTo(seekPos.toLong())
        }
        player.setVideoUrls2(player.videoUrls)
        player.selectHevcCodec(player.coreParams)
        player.prepare()
    }

    companion object {
        @JvmStatic
        fun addPlayer(list:CopyOnWriteArrayList<DuVideoPlayer>, player: DuVideoPlayer, first: Boolean): Boolean {
            // Rejects duplicates by returning false; when first is true the player is inserted at
            // index 0.
            return if (!list.contains(player)) {
                if (first) list.add(0, player) else list.add(player)
                true
            } else {
                false
            }
        }
    }
}
