/*
 * Stores failed ad-charging tasks through AdFailedTaskStore and replays them. addFailedTask
 * appends a task, saves, and trims the oldest entries; tryStart runs stored tasks one by one
 * through DuAdRetryTask and stops at the first one that does not succeed. Both launch on one scope
 * and share the store's list and each task's isExecuting flag, which tryStart holds while a task
 * runs.
 */
package com.torveria.duapp.modules.du_mall_common.ad

import app.log2.AppLogger
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.ad.model.AdFailedTaskModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdBpmStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.thread.ClassUtils

/**
 * 广告计费失败任务的保存与重试
 */
object AdProtectManager {

    /**
     * Computed once on first access and cached; true only when the AB value is exactly "1".
     */
    val enableProtect by lazy {
        AbTestManager.getStringValue("v577_android_ad_protect2", "0") == "1"
    }

    fun log(logStr: String, model: AdFailedTaskModel?) {
        if (model != null) {
            // 带上时间
            AppLogger.tag("AdRetryManager").f("[${model.createTime}] $logStr")
        } else {
            AppLogger.tag("AdRetryManager").f(logStr)
        }
    }

    /**
     * Read once when the object is initialized, so config changes made later are not seen while
     * the process lives.
     */
    val maxFailedTaskCount: Int = RemoteConfigHelper.getInt(150, "mallSearchPage", "du_ad_protect_list_max_count")

    private val scope = CoroutineScope(
        ClassUtils.trace("\u200bcom.torveria.duapp.modules.du_mall_common.ad.AdProtectManager").asCoroutineDispatcher()
    )

    /**
     * 添加失败任务
     */
    fun addFailedTask(model: AdFailedTaskModel) {
        scope.launch {
            val list = AdFailedTaskStore.getFailedTasks()

            log("---------------- addFailedTask(), 当前任务数量: ${list.size} ----------------", null)

            AdFailedTaskStore.failedTasks.add(model)
            AdFailedTaskStore.saveFailedTasks()

            // 若超出限制，从最早的任务开始移除
            while (list.size > maxFailedTaskCount.coerceAtLeast(0)) {
                // A negative limit counts as 0. Each removal takes index 0, the oldest entry, and
                // saves right away; if failedTasks is already empty, nothing is removed.
                val removedItem = if (AdFailedTaskStore.failedTasks.isNotEmpty()) {
                    AdFailedTaskStore.failedTasks.removeAt(0).also {
                        AdFailedTaskStore.saveFailedTasks()
                    }
                } else {
                    null
                }
                removedItem?.run {
                    // A task that tryStart is running is dropped without a report here, since
                    // DuAdRetryTask reports its outcome itself.
                    if (!removedItem.isExecuting) {
                        AdBpmReporter.reportRetryStatus(DuAdBpmStatus.REQUESTFAILED, removedItem)
                    }
                }
            }
            log("添加后的任务数量为: ${list.size}", null)
        }
    }

    /**
     * 尝试执行
     */
    fun tryStart() {
        scope.launch {
            val list = AdFailedTaskStore.getFailedTasks()

            log("----------------isEmpty: ${list.isEmpty()}----------------", null)

            if (list.isEmpty()) {
                return@launch
            }

            val map = mapOf(
                "failTaskSize" to list.size.toString()
            )
            BM.mall().c("du_ad_statistics_info", map)

            // Any exception from the loop discards every stored task, not just the current one,
            // and saves the empty list.
            try {
                // 有任务，则逐个进行执行，只要出现不成功，则立刻停止，不再往下尝试
                while (list.isNotEmpty()) {
                    log("当前任务剩余: ${list.size}", null)

                    // Always the head of the list. This loop removes it only when the retry
                    // succeeds or asks for removal, so a task that is kept stays first and is
                    // tried first next time.
                    val model = list.first()

                    // 标记为“执行中”
                    model.isExecuting = true

                    // 开始执行
                    val isAllSuccess = DuAdRetryTask(model).execute().run {
                        // 任何失败，不再继续尝试
                        model.isExecuting = false
                        // A network failure returns both flags false, so the task stays stored for
                        // a later tryStart.
                        if (isSuccess || remove) {
                            AdFailedTaskStore.failedTasks.remove(model)
                            AdFailedTaskStore.saveFailedTasks()
                        }
                        isSuccess
                    }

                    // 若失败，则停止
                    if (!isAllSuccess) {
                        log("停止任务循环", null)
                        break
                    }

                    // 成功，则进行延迟，尝试执行下一个任务
                    delay(2_000)
                }
            } catch (e: Exception) {
                AdFailedTaskStore.failedTasks.clear()
                AdFailedTaskStore.saveFailedTasks()
                // 删除本地缓存
                log("读取错误，删除本地缓存", null)
            }
        }
    }

}
