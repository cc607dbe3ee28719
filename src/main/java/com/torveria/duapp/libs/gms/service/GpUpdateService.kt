package com.torveria.duapp.libs.gms.service

import android.content.Context
import app.dialog.util.LocalUpdateConfig
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The app-update service (route /update/gpService): the current update config, and starting an
 * update check with a config.
 */
interface GpUpdateService : IProvider {
    val updateClient: LocalUpdateConfig

    fun initUpdate(updateConfig: LocalUpdateConfig?)

    /** ARouter's provider start: the update service needs nothing before initUpdate. */
    override fun init(context: Context?) {
    }
}
