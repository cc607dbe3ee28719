/*
 * Push service registered with the router under "/push/service". init does nothing. initPushSdk
 * installs a new NotificationPushReceiver as DuPushManager's push callback, replacing any earlier
 * callback. It then posts notification channel initialisation and hands a PushInitTask for the
 * given context to DuThreadPool.execute.
 */
package com.torveria.duapp.modules.jpush

import android.content.Context
import app.push.NotificationPushReceiver
import app.push.PushInitTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.libs.dupush.DuPushManager
import com.torveria.duapp.modules.jpush.utils.PushNotificationHelper
import com.torveria.duapp.modules.router.service.IPushService

@Route(path = "/push/service")
class PushService : IPushService {

    override fun init(context: Context) {

    }

    /**
     * 初始化推送SDK
     */
    override fun initPushSdk(context: Context) {
        val receiver = DuPushManager.pushCallback
        DuPushManager.pushCallback = NotificationPushReceiver()
        val firstInit = PushNotificationHelper.firstNotify
        PushNotificationHelper.postInitChannel()
        DuThreadPool.execute(PushInitTask(context))
    }
}
