package com.torveria.duapp.modules.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider interface of the push module (/push/service): PushInitTask starts the push SDK
 * through it at launch.
 */
interface IPushService : IProvider {

    /**
     * 初始化推送SDK
     */
    fun initPushSdk(context: Context)
}
