package com.torveria.duapp.libs.dupush.platform.meizu

import android.os.Looper
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Flyme push receiver: the push id that Flyme assigns is registered with the app's server. */
@RunWith(RobolectricTestRunner::class)
class MZPushReceiverTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aRegisteredPushIdReachesTheServerAsTheDeviceToken() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val status = object : RegisterStatus() {
            override fun getPushId() = "mz-push-1"
        }

        MZPushReceiver().onRegisterStatus(RuntimeEnvironment.getApplication(), status)

        var registrations = emptyList<String>()
        repeat(50) {
            if (registrations.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                registrations = server.log().filter { it.contains("/message/client/init") && it.contains("mz-push-1") }
            }
        }
        assertTrue(server.log().toString(), registrations.first().contains("\"deviceToken\":\"mz-push-1\""))
    }
}
