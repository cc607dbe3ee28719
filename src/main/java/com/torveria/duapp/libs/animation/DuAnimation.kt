/*
 * Holds shared animation state: cache directories, the active download tasks, a cache of views and
 * their fragments, the global config, and reports to the community section of BM. Engines find
 * finished files through resolveFile. They check and cancel downloads through the task list, which
 * is matched by url, and they report load time through reportDuration. Views send their load
 * results through reportResult.
 */
package com.torveria.duapp.libs.animation

import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import com.torveria.duapp.libs.bpm.BM
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import com.torveria.duapp.common.helper.AbTestManager
import monitor.BmModel
import java.io.File
import kotlin.jvm.JvmStatic

@Suppress("unused")
object DuAnimation {

    /**
     * Each level carries a fixed number, from HIGH at 10 down to DEFAULT at 0.
     */
    enum class ResourcePriority(val value: Int) {
        HIGH(10),
        MID(5),
        LOW(1),
        DEFAULT(0)
    }

    @Volatile
    var initialized = false

    /**
     * When a lookup's dir equals this value, resolveFile searches secondaryDir before it.
     */
    private var primaryDir = ""

    /** The app's storage root and the animation cache under it; DuAnimationView sets both on first use. */
    var rootDir = ""
    var animationDir = ""

    /**
     * The experiments the animation views read, fetched once.
     */
    val abTests: Map<String, Int> by lazy {
        // The lazy delegate builds this map once, on first access, and keeps it.
        mapOf("v569_du_animation_upgrade" to AbTestManager.getIntValue(0, "v569_du_animation_upgrade"))
    }

    /**
     * Sends one view's load result (its BmModel) to the community section.
     */
    internal fun reportResult(model: BmModel) {
        BM.community().logMap("du_animation_result", model.toMap())
    }
    /** The cache dir a url load uses when its params name none. */
    val defaultCacheDir: String get() = animationDir

    /** [resolveFile] under the name the player engines use. */
    fun getCachedFile(url: String, dir: String?, ext: String?): File? = resolveFile(url, dir, ext)

    /** [hasTask] under the name the player engines use. */
    fun isDownloading(url: String): Boolean = hasTask(url)

    private var secondaryDir = ""
    private val priorities = HashMap<String, Int>()

    /**
     * 当前全局配置
     */
    @JvmField
    var config: AnimationConfig = AnimationConfig(
            engineFactories = AnimationEngineRegistry.factories,
            debug = false,
    )

    /**
     * 缓存View对应的Fragment
     */
    internal val fragmentViews = ArrayMap<View, Fragment>()

    /**
     * 获取优先级名称
     */
    internal fun getPriorityName(priority: Int) =
            config.engineFactories.firstOrNull { priority == it.priority }?.name ?: "unknown"

    /**
     * hasTask, removeTask and cancel each act on the first task whose url matches.
     */
    internal val tasks = mutableListOf<DownloadTask>()

    /**
     * 判断是否有下载任务
     */
    @JvmStatic
    internal fun hasTask(key: String) = tasks.find { it.url == key } != null

    /**
     * 删除下载任务
     */
    @InternalDuAnimationApi
    internal fun removeTask(key: String) {
        // Does nothing if no task has this url.
        tasks.find { it.url == key }?.let { tasks.remove(it) }
    }

    /**
     * 取消下载
     */
    @JvmStatic
    fun cancel(url: String?) {
        // A null url cancels and drops every task; otherwise only the first task with that url is
        // cancelled and removed.
        if (url == null) {
            tasks.forEach { it.cancel() }
            tasks.clear()
        } else {
            val task = tasks.find { it.url == url }
            if (task != null) {
                task.cancel()
                tasks.remove(task)
            }
        }
    }

    /**
     * 从已下载目录中寻找文件
     */
    internal fun resolveFile(url: String, dir: String?, ext: String?): File? {
        // E.g. with dir equal to primaryDir, a finished file in secondaryDir wins over one in
        // primaryDir; any other dir is searched on its own.
        return if (dir == primaryDir) {
            DuDownloader.getResultFileIfSuccess(url, secondaryDir, ext)
                    ?: DuDownloader.getResultFileIfSuccess(url, primaryDir, ext)
        } else {
            DuDownloader.getResultFileIfSuccess(url, dir, ext)
        }
    }

    /**
     * 上报动画耗时
     */
    internal fun reportDuration(priority: Int, startTime: Long, succ: Boolean) {
        // A zero start time skips the report, so no duration is logged as if it were measured from
        // the epoch.
        if (startTime == 0L) return
        BM.community().logWithDuration(
                "du_animation_process",
                System.currentTimeMillis() - startTime,
                succ,
                mapOf("priority" to "$priority"),
        )
    }

    /**
     * 递归收集Fragment及其子Fragment对应的View
     */
    internal fun collectFragmentViews(dest: MutableMap<View, Fragment>, fragments: Collection<Fragment?>?) {
        if (fragments == null) return
        // Walks depth first: each fragment that has a view is stored and then its child fragments
        // are visited; null entries and fragments without a view are skipped together with their
        // children.
        for (item in fragments) {
            item ?: continue
            item.view ?: continue
            dest[item.view!!] = item
            collectFragmentViews(dest, item.childFragmentManager.fragments)
        }

    }
}
