/*
 * Reads a JSON array of redirect entries from remote config and keeps each entry whose range is
 * above this device's random sample. For each kept entry it schedules a one-off GET probe to the
 * entry's URL after the entry's delay. A parse error stops reading silently, and entries parsed
 * before it are kept. Each probe runs on DuThreadPool with its own freshly built OkHttpClient, and
 * pingUrl's boolean result is not used here. The companion also holds a join-point description of
 * the OkHttpClient.Builder build call.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.app.Application
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import aop.JoinPointFactory
import okhttp3.OkHttpClient
import org.aspectj.lang.JoinPoint
import okhttp3.Request
import org.json.JSONArray
import app.config2.ConfigCenter
import app.task2.TaskBootstrap
import java.util.concurrent.TimeUnit

class RedirectExperimentTask(
    application: Application,
    taskName: String,
    async: Boolean
) :
    TaskBootstrap(application, taskName, async) {
    /**
     * Built only for entries with a non-empty url and a range above 0. A missing url or range
     * defaults to "" or 0.0, so such entries are dropped.
     */
    data class RedirectConfig(
        @JvmField val url: String,
        /**
         * 参照 sample 配置使用
         * */
        val range: Double,
        /**
         * 单位秒
         * */
        val delay: Long
    )

    override fun onTaskRun(processName: String) {
        val redirect = RemoteConfigHelper.getString(
            "OkConfig",
            "redirect",
            "[]"
        )
        val config = ConfigCenter.getConfig()
        val sampleRate = config.getRandom()
        val rcs = arrayListOf<RedirectConfig>()
        /**
         * For example, [{"url":"u","range":0.2,"delay":5}] with sample 0.1 schedules one probe to
         * "u" after 5 seconds. With sample 0.2 the entry is skipped, because the comparison is
         * strict.
         */
        try {
            val array = JSONArray(redirect)
            for (index in 0 until array.length()) {
                val obj = array.getJSONObject(index)
                val url = obj.optString("url", "")
                val range = obj.optDouble("range", 0.0)
                val delay = obj.optLong("delay", 0L)
                if (url.isNotEmpty() && range > 0.0) {
                    rcs.add(RedirectConfig(url, range, delay))
                }
            }
        } catch (ignore: Exception) {
        }
        // 生效规则
        val futureRcs = arrayListOf<RedirectConfig>().apply {
            // Every matching entry is kept, so several probes may be scheduled from one run.
            rcs.forEach {
                if (sampleRate < it.range) {
                    add(it)
                }
            }
        }
        // no redirect config applies to this sample
        if (futureRcs.isEmpty()) return
        /**
         * Each probe is scheduled on its own, with the delay read in seconds.
         */
        futureRcs.forEach {
            DuThreadPool.scheduleTask(
                Runnable { executeProbeRedirect(it.url) },
                it.delay,
                TimeUnit.SECONDS
            )
        }
    }

    // Sends a probe request to the configured URL
    private fun executeProbeRedirect(url: String) {
        // A new client is built for every probe, so no connection pool is shared between probes.
        pingUrl(OkHttpClient.Builder().build(), url)
    }

    companion object {
        /** The join point of the probe client's Builder.build() call that NetOKAspect.aroundBuild receives. */
        @JvmField
        val requestTraceFactory: JoinPoint.StaticPart = JoinPointFactory(
            RedirectExperimentTask::class.java, "RedirectExperimentTask.kt"
        ).let {
            // Describes a method-call join point for build, declared on OkHttpClient$Builder and
            // returning OkHttpClient.
            it.makeStaticPart(
                "method-call",
                it.makeMethodSignature("1", "build", "okhttp3.OkHttpClient\$Builder", "", "", "", "okhttp3.OkHttpClient")
            )
        }

        @JvmStatic
        fun pingUrl(client: OkHttpClient, url: String): Boolean {
            return try {
                client.newCall(Request.Builder().url(url).get().build()).execute().use {
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
