package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The distribution protocol screen of the deposit flow: opened by its route with the precheck's protocol, signed by its button. */
@RunWith(RobolectricTestRunner::class)
class DistributionServiceProtocolActivityTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theRouteShowsTheProtocolAndAgreeingSignsItAndCloses() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        // The sign answer's data is JSON text: {"success":true}.
        server.answerWith("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/signProtocol", StandInServer.SUCCESS, "ok", "\"{\\\"success\\\":true}\"")
        ARouter.getInstance().build("/deposit/DistributionServiceProtocolPage")
            .withString("protocolInfo", "{\"signProtocolPageTitle\":\"Distribution\",\"signProtocolButtonText\":\"Agree\"," +
                "\"protocolIntroText\":\"Read the terms\",\"merchantProtocolDTOList\":[{\"protocolName\":\"Service terms\"}]}")
            .navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(DistributionServiceProtocolActivity::class.java.name, intent?.component?.className)

        val activity = ProgramStart.open(DistributionServiceProtocolActivity::class.java, intent)
        val binding = activity.viewBinding!!
        assertEquals("Agree", binding.btnAgree.text.toString())
        assertEquals("Read the terms", binding.tvContent.text.toString())
        assertEquals(1, binding.merchantService.childCount)

        // The button drops taps within 500 ms of the clock's start; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.btnAgree.performClick()
        var request: String? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.log().firstOrNull { it.contains("/distribution/signProtocol") } ?: run { Thread.sleep(100); null }
            if (request != null) break
        }
        assertTrue(server.log().toString(), request != null)
        for (i in 0 until 50) {
            if (activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(activity.isFinishing)
    }
}
