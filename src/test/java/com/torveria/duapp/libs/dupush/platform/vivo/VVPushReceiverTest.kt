package com.torveria.duapp.libs.dupush.platform.vivo

import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.libs.seller_homes.ProgramStart
import events.EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vivo push receiver: the result of vivo's notification-permission guide is posted to the app's event bus. */
@RunWith(RobolectricTestRunner::class)
class VVPushReceiverTest {
    private val heard = mutableListOf<NotifyManager.NotifyDialogResultEvent>()

    @Subscribe
    fun onNotifyDialogResult(event: NotifyManager.NotifyDialogResultEvent) {
        heard += event
    }

    @After
    fun forgetTheRouter() {
        EventDispatcher.getDefault().unregister(this)
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theGuideDialogsResultReachesTheAppsSubscribers() {
        ProgramStart.agreeToPrivacy()
        EventDispatcher.getDefault().register(this)

        VVPushReceiver().onNotifyGuideDialogResult(1)

        assertEquals(1, heard.size)
    }
}
