package com.torveria.duapp.common.protocol

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.debug.HostManager
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_common.helper.CheckMerchantProtocolSignHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The protocols to sign, as the merchant-protocol check before a bid shows them: header, linked titles, foot. */
@RunWith(RobolectricTestRunner::class)
class ProtocolDialogTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun aProtocolTitleIsALinkToItsPageOnTheH5Host() {
        val home = ProgramStart.home() as AppCompatActivity
        ProgramStart.standIn().answerWith("/api/v1/app/merchant/ice/merchant/checkMerchantProtocolSign", 200, "ok",
            """{"hasAgree":false,"protocolHeader":"Please read","protocolFoot":"Thanks",""" +
                """"subProtocolList":[{"protocolNo":"P1","protocolTitle":"Seller terms","protocolUrl":"/terms/seller"}]}""")
        CheckMerchantProtocolSignHelper.checkProtocolSign(home) { }
        var dialog: ProtocolDialog? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = home.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().firstOrNull()
            if (dialog?.view != null) break
            Thread.sleep(50)
        }
        val content = dialog!!.requireView().findViewById<TextView>(R.id.tvContent)!!
        assertEquals("Please read\n\nSeller terms\n\nThanks\n\n", content.text.toString())

        val text = content.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Seller terms", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(content)

        // the web page for the link's address (the start's own pages come first)
        val url = HostManager.getH5Url() + "/terms/seller"
        var page: Intent? = ProgramStart.nextStartedActivity()
        while (page != null && page.dataString != url && page.extras?.keySet()?.any { page!!.extras?.get(it) == url } != true) {
            page = ProgramStart.nextStartedActivity()
        }
        assertNotNull(page)
    }
}
