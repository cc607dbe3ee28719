/*
 * Builds its DcdnDns, and the AutoRollbackDuDns beneath it, only when first needed, then routes
 * lookups through it. lookup goes to the DcdnDns delegate and lookup2 to DcdnDns itself.
 * updateConfigs pushes new dcdn and DuDns settings into that object and the shared DuDns state.
 * The constructor's last step hands this object to an executor task.
 */
package com.torveria.duapp.libs.okhttp.internal

import android.content.Context
import com.torveria.duapp.common.helper.ConnectionExecutorHolder
import com.torveria.duapp.common.utils.CharFilterUtils
import com.torveria.duapp.libs.dcdn.DcdnDns
import com.torveria.duapp.libs.dcdn.DcdnRollbackMonitor
import com.torveria.duapp.libs.dns.DuDns
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.okhttp.OkConfigs
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import okhttp3.Call
import okhttp3.Dns
import okhttp3.OkHttpLab

class LazyDcdnDns(
    val context: Context,
    executor: ConnectionExecutorHolder,
    configs: OkConfigs
) : Dns {

    val executor: ExecutorService = executor

    fun updateConfigs(configs: OkConfigs) {
        // Reading value forces creation with the constructor's configs if the object is not yet
        // built; the new dcdn config, and a cname chosen from it with the existing sample rate,
        // then replace those settings.
        dcdnDnsLazy.value.also { dcdnDns ->
            dcdnDns.config = configs.dcdn
            dcdnDns.currentCname = DcdnDns.selectCname(
                dcdnDns.config.hostConfigs, dcdnDns.sampleRate
            )
        }
        val dnsConfig = configs.duDns
        DuDns.configs = dnsConfig
        OkHttpLab.ENABLE_FAST_DNS = DuDns.isEnabled()
        DuDnsLogger.logDebug("DuDns update , enable ${dnsConfig.enable}")
    }

    /**
     * Kotlin lazy is synchronized by default, so this runs once and the rollback monitor is
     * registered only once per instance.
     */
    private val dcdnDnsLazy = lazy {
        val start = System.nanoTime()
        val duDns = AutoRollbackDuDns(context, executor, configs)
        val dcdnDns =
            DcdnDns(
                duDns,
                executor,
                configs.dcdn,
                LocalRange.getOrCreateRandomValue("dcdn")
            )
        EventListenerRegistry.register(DcdnRollbackMonitor(dcdnDns))
        OkHttpLogger.logInfo(
            "OkHttpCore",
            "async LazyDcdnDns init done. cost:" + CharFilterUtils.cost(System.nanoTime(), start)
        )
        dcdnDns
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return dcdnDnsLazy.value.delegate.lookup(hostname)
    }

    override fun lookup2(call: Call, hostname: String): Dns.Result {
        return dcdnDnsLazy.value.lookup2(call, hostname)
    }

    /**
     * This block stays last so that executor and dcdnDnsLazy are already assigned when the task
     * receives this.
     */
    init {
        executor.execute(AgreeClickListener(this, 0))
    }
}
