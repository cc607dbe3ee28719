package com.torveria.duapp.libs.dupush.platform.huawei

import app.message.PushRegisterResult
import com.huawei.hms.push.BaseException
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** HMS push registration: the token that HMS hands the push service, or its failure, reaches the waiting register call. */
@RunWith(RobolectricTestRunner::class)
class HWPushServiceTest {

    @After
    fun forgetTheRouter() {
        HWPushService.callback = null
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theServiceHandsTheTokenOrItsFailureToTheWaitingCall() {
        ProgramStart.agreeToPrivacy()
        val results = mutableListOf<PushRegisterResult>()
        HWPushService.callback = { results += it }
        val service = Robolectric.buildService(HWPushService::class.java).create().get()

        service.onNewToken("hw-token-1")
        service.onNewToken("")
        service.onTokenError(BaseException(907135000, "not signed"))
        service.onTokenError(IllegalStateException())

        assertEquals(
            listOf(
                PushRegisterResult(0, "hw-token-1", "success"),
                PushRegisterResult(-209, null, "null token exception"),
                PushRegisterResult(907135000, null, "not signed"),
                PushRegisterResult(-209, null, "unknown exception")
            ), results
        )
    }

    @Test
    fun withoutHmsCoreTheRegisterGivesTheStatusOfTheFailedCall() {
        ProgramStart.agreeToPrivacy()

        val result = HWPushImpl().register(RuntimeEnvironment.getApplication(), 1_000)

        assertEquals(1, result.code)
        assertEquals(null, result.token)
    }
}
