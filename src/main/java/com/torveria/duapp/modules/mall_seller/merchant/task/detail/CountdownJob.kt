/*
 * Counts a shared seconds counter down once per second and writes a days/hours/minutes or
 * minutes/seconds label into the view model's countdownText. When the counter reaches zero it
 * calls loadData so the task detail is fetched again.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail

import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CountdownJob(private val remaining: Ref.LongRef,
                   private val model: MTDetailViewModel) {
    suspend fun run() {
        // A counter already at zero or below skips the ticking and reloads straight away.
        if (remaining.element <= 0L) {
            // 结束，获取最新一次状态
            model.loadData()
            return
        }
        delay(1000L)
        while (true) {
            val countdownText:String
            val second = remaining.element % 60
            val minute = remaining.element / 60 % 60
            val hour = remaining.element / 60 / 60 % 24
            val day = remaining.element / 60 / 60 / 24
            // For example, 90061 seconds gives day 1, hour 1, minute 1 and shows "剩余1天1时1分";
            // seconds appear only once less than an hour is left.
            countdownText = when {
                day > 0 -> {
                    "剩余${day}天$hour" + "时${minute}分"
                }

                hour > 0 -> {
                    "剩余${hour}时${minute}分"
                }

                else -> {
                    "剩余${minute}分${second}秒"
                }
            }
            model.countdownText.setValueIfChanged(countdownText)
            // The counter drops after the label is written, so a counter of 1 shows "剩余0分1秒" and
            // then breaks out to reload.
            remaining.element -= 1
            if (remaining.element <= 0L) break
            delay(1000L)
        }
        model.loadData()
    }
}
