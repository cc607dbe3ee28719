package com.torveria.duapp.libs.dupush.platform.xiaomi

import app.message.PushRegisterResult
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** MiPush registration: the receiver's command result wakes the waiting register call with the regId or the failure. */
@RunWith(RobolectricTestRunner::class)
class XMPlatformReceiverTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun registerAnsweredWith(answer: MiPushCommandMessage): PushRegisterResult? {
        val app = RuntimeEnvironment.getApplication()
        XMPlatformReceiver.resultCallback = null
        var result: PushRegisterResult? = null
        val registering = thread { result = XMPushImpl().register(app, 10_000) }
        repeat(100) { if (XMPlatformReceiver.resultCallback == null) Thread.sleep(50) }

        XMPlatformReceiver().onCommandResult(app, answer)
        registering.join(10_000)
        return result
    }

    @Test
    fun theRegisterResultHandsTheRegIdToTheWaitingCall() {
        ProgramStart.agreeToPrivacy()

        val result = registerAnsweredWith(MiPushCommandMessage("register", 0, null, listOf("xm-reg-1")))!!

        assertEquals(0, result.code)
        assertEquals("xm-reg-1", result.token)
        assertEquals("success_mi_register_async", result.message)
    }

    @Test
    fun aFailedRegisterGivesItsCodeAndReasonWithoutAToken() {
        ProgramStart.agreeToPrivacy()

        val result = registerAnsweredWith(MiPushCommandMessage("register", 70000001, "network", null))!!

        assertEquals(70000001, result.code)
        assertNull(result.token)
        assertEquals("network_mi_register_async", result.message)
    }
}
