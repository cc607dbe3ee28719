/*
 * Caps how many DuVideoPlayer instances keep a live underlying player by tracking them in per-pool
 * active, playing and release lists. selectPool routes a player to one SinglePlayerPool by device,
 * cache flag and source page. onPlayerCreate, onPlayerStart and onPlayerRelease then move the
 * player between that pool's lists. Going over the cap evicts the player at the front of the
 * active list after saving its position, and starting or releasing players can bring evicted ones
 * back through restorePlayer. Every hook calls selectPool afresh, so its inputs must not change
 * during a player's life.
 */
package com.torveria.duapp.libs.videoplayer.playerPool

import android.os.Build
import app.log2.AppLogger
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerABConfig

object PlayerPool {

    /**
     * Parsed once and may be null, in which case each pool uses its own defaults. The pools below
     * read it while the object initialises, so parsing happens on first use of PlayerPool.
     */
    private val poolConfig by lazy {
        GsonHelper.fromJson(
            RemoteConfigHelper.getString(
                "community_consume_config",
                "v573_player_pool_config",
                ""
            ),
            PlayerPoolConfigInfo::class.java,
            "GsonHelper_fromJson"
        )
    }

    val commonPool = SinglePlayerPool("common", poolConfig?.common)
    val mallPool = SinglePlayerPool("mall", poolConfig?.mall)

    /**
     * Defaults when the config has no honorHigh entry: maxSize 3 if fixHonorMediaCodecCrash is 2,
     * otherwise 4, with restoreSize 1.
     */
    val honorHighPool = SinglePlayerPool(
        "honorHigh", poolConfig?.honorHigh ?: PlayerPoolConfigModel(
            when (VideoPlayerABConfig.fixHonorMediaCodecCrash) {
                2 -> 3
                else -> 4
            },
            1
        )
    )

    @JvmStatic
    fun isPlayerPoolEnabled(player: DuVideoPlayer): Boolean {
        return player.usePlayerPool || VideoPlayerABConfig.otherPlayerPool == 1
    }

    /**
     * Returns null when pooling is off, or for sourcePage 26 when mallPlayerPool is neither 1 nor
     * 2; the hooks then skip all pool bookkeeping.
     */
    @JvmStatic
    fun selectPool(player: DuVideoPlayer): SinglePlayerPool? {
        if (!isPlayerPoolEnabled(player)) {
            return null
        }

        // When honorPlayerSize is 1, HONOR devices on SDK 35 or higher bypass the cache and page
        // routing.
        if (VideoPlayerABConfig.honorPlayerSize == 1
            && "HONOR".equals(Build.BRAND, ignoreCase = true)
            && Build.VERSION.SDK_INT >= 35
        ) {
            return honorHighPool
        }

        return if (player.playFromCache == 1) {
            commonPool
        } else {
            when (player.sourcePage) {
                26 -> when (VideoPlayerABConfig.mallPlayerPool) {
                    1 -> commonPool
                    2 -> mallPool
                    else -> null
                }

                else -> commonPool
            }
        }
    }


    @JvmStatic
    fun onPlayerCreate(player: DuVideoPlayer) {
        val pool = selectPool(player) ?: return

        // New players are appended, while restores insert at the front. A duplicate add returns
        // false and skips id assignment and eviction.
        if (SinglePlayerPool.addPlayer(pool.activePool, player, false)) {
            player.lastSourceType = pool.nextPlayerId++

            AppLogger.tag(pool.tag).error("onCreate add ${player.lastSourceType} ${pool.describe()}")

            // Playing players count towards the cap, but only active ones are evicted. With
            // maxSize 6, a seventh player makes poolCount 7, which triggers one eviction.
            val poolCount = pool.activePool.size + pool.playingPool.size

            if (poolCount <= pool.maxSize.value) {
                return
            }

            // Pool is full: move the oldest active player into the release pool
            pool.activePool.removeAt(0)?.let {
                // Keyed by hash code so restorePlayer can seek back to this position.
                pool.seekPositions[it.hashCode()] = it.getCurrentPosition().toInt()

                it.player?.release()

                // Inserted at the front, so the most recently evicted player is restored first.
                SinglePlayerPool.addPlayer(pool.releasePool, it, true)

                AppLogger.tag(pool.tag)
                    .error("onCreate invokeRelease ${it.lastSourceType} ${pool.describe()}")
            }
        }
    }

    @JvmStatic
    fun onPlayerRelease(player: DuVideoPlayer) {
        val pool = selectPool(player) ?: return

        if (!isPlayerPoolEnabled(player)) {
            return
        }

        pool.playingPool.remove(player)
        pool.activePool.remove(player)

        val isContainsInRelease = pool.releasePool.contains(player)

        if (isContainsInRelease) {
            pool.releasePool.remove(player)

            AppLogger.tag(pool.tag)
                .error("onRelease fromReleased ${player.lastSourceType} ${pool.describe()}")
        } else {
            pool.activePool.remove(player)

            AppLogger.tag(pool.tag)
                .error("onRelease fromActive ${player.lastSourceType} ${pool.describe()}")

            // Free slots after this release; with maxSize 6 and three players active or playing,
            // this is 3.
            val restoreSize = pool.maxSize.value - (pool.activePool.size + pool.playingPool.size)

            // Bring released players back while there is enough free capacity
            if (restoreSize > pool.restoreSize.value) {
                for (i in 1..restoreSize) {
                    if (pool.releasePool.isNotEmpty()) {
                        pool.releasePool.removeAt(0).let {
                            // Restored players go to the front of activePool, so they are the next
                            // eviction candidates.
                            if (SinglePlayerPool.addPlayer(pool.activePool, it, true)) {
                                AppLogger.tag(pool.tag)
                                    .error("onRelease invokePreRestore ${it.lastSourceType} ${pool.describe()}")

                                pool.restorePlayer(it)
                            }
                        }
                    }
                }
            }
        }

        // Any saved position is dropped, because the player is now in no list.
        pool.seekPositions.remove(player.hashCode())
    }

    @JvmStatic
    fun onPlayerStart(player: DuVideoPlayer) {
        val pool = selectPool(player) ?: return

        if (!isPlayerPoolEnabled(player)) {
            return
        }

        // An evicted player's underlying player was released, so restorePlayer re-prepares it
        // before it plays.
        if (pool.releasePool.contains(player)) {
            pool.releasePool.remove(player)

            if (SinglePlayerPool.addPlayer(pool.playingPool, player, false)) {
                AppLogger.tag(pool.tag)
                    .error("onStart fromRelease ${player.lastSourceType} ${pool.describe()}")

                pool.restorePlayer(player)

                BM.community().report(
                    "video_player_pool_error", mapOf(
                        "type" to "playFromRelease",
                        "playingSize" to pool.playingPool.size.toString()
                    )
                )
            }
        } else {
            pool.activePool.remove(player)

            if (SinglePlayerPool.addPlayer(pool.playingPool, player, false)) {
                AppLogger.tag(pool.tag)
                    .error("onStart fromActive ${player.lastSourceType} ${pool.describe()}")
            }
        }

        if (pool.playingPool.size > 1) {
            BM.community().report(
                "video_player_pool_error", mapOf(
                    "type" to "playingSize",
                    "playingSize" to pool.playingPool.size.toString()
                )
            )
        }
    }
}
