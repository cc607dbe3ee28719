package com.torveria.duapp.modules.du_mall_common.helper

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melnetec.seller.R
import com.torveria.duapp.common.protocol.ProtocolDialog
import com.torveria.duapp.libs.seller_homes.ProgramStart
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The merchant-protocol check that the bid submits run before a bid goes out: the server's answer decides
 * whether the seller counts as signed, is shown the protocols to sign, or is stopped.
 */
@RunWith(RobolectricTestRunner::class)
class CheckMerchantProtocolSignHelperTest {

    private val check = "/api/v1/app/merchant/ice/merchant/checkMerchantProtocolSign"
    private val sign = "/api/v1/app/merchant/ice/merchant/signProtocol"
    private val results = mutableListOf<Boolean>()
    private lateinit var server: StandInServer
    private lateinit var home: AppCompatActivity

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** Starts the program, sets the check's answer and runs the check from the home page. */
    private fun checkWith(status: Int, data: String?) {
        home = ProgramStart.home() as AppCompatActivity
        server = ProgramStart.standIn()
        server.answerWith(check, status, "answer", data)
        CheckMerchantProtocolSignHelper.checkProtocolSign(home) { results.add(it) }
        idleUntil { results.isNotEmpty() || protocolDialog() != null }
    }

    private fun protocolDialog() = home.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().firstOrNull()

    /** Runs the main looper until [done] holds (the answers come on the network threads), for up to 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun aSellerWhoHasAgreedCountsAsSigned() {
        checkWith(200, """{"hasAgree":true}""")
        assertEquals(listOf(true), results)
        assertEquals(null, protocolDialog())
    }

    @Test
    fun anUnsignedSellerIsShownTheProtocolsAndAgreeingSignsThem() {
        checkWith(200, """{"hasAgree":false,"subProtocolList":[{"protocolNo":"P1","version":"2","protocolTitle":"Seller terms"}]}""")
        // the sign call answers with a plain string
        server.answerWith(sign, 200, "ok", "\"signed\"")
        val dialog = protocolDialog()!!
        assertTrue(results.isEmpty())
        // the dialog's buttons take no click within 500 ms of the clock's start (a device is up far longer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialog.requireView().findViewById<View>(R.id.btSure)!!.performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        val signed = server.log().last { it.contains(sign) }
        assertTrue(signed, signed.contains("protocolNo") && signed.contains("P1"))
    }

    @Test
    fun refusingTheProtocolsCountsAsNotSigned() {
        checkWith(200, """{"hasAgree":false,"subProtocolList":[{"protocolNo":"P1","version":"2"}]}""")
        val before = server.log().count { it.contains(sign) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        protocolDialog()!!.requireView().findViewById<View>(R.id.btRefuse)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
        assertEquals(before, server.log().count { it.contains(sign) })
    }

    @Test
    fun aRefusedCheckCountsAsNotSigned() {
        checkWith(500, null)
        assertEquals(listOf(false), results)
    }
}
