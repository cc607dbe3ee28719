/*
 * Provides the update service registered under the router path /update/gpService. Each read of
 * updateClient builds a fresh config through DuUpdateCompatClient. initUpdate requires a non-null
 * config, swaps its store for a ConfigStore over a FallbackStore, and wraps it in a
 * TraceUpdateConfig. It sets that wrapper's callback before UpdateManager starts the update, so
 * the callback is in place from the start.
 */
package com.torveria.duapp.libs.update.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.update.UpdateCallback2
import com.torveria.duapp.common.helper.update.DuUpdateCompatClient
import com.torveria.duapp.libs.gms.service.GpUpdateService
import app.update.UpdateManager
import app.dialog.util.FallbackStore
import update.impl.ConfigStore
import app.dialog.util.LocalUpdateConfig
import app.dialog.util.TraceUpdateConfig

/**
 * Function GP更新服务实现
 */
@Route(path = "/update/gpService")
public class GpUpdateServiceImpl : GpUpdateService {
    override val updateClient: LocalUpdateConfig
        get() = DuUpdateCompatClient.buildUpgradeConfig()
    override fun initUpdate(updateConfig: LocalUpdateConfig?) {
        val isSupportNewFlow = DuUpdateCompatClient.enabled
        updateConfig!!.apply {
            this.configStore = ConfigStore(FallbackStore())
            val updateTrackConfig = TraceUpdateConfig(this)
            updateTrackConfig.traceHolder.callback = UpdateCallback2(updateTrackConfig, false, false, null)
            UpdateManager.getInstance().startUpdate(updateTrackConfig)
        }
    }
}
