package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The Alipay deduction sign page (its notice flipper loads the anims 0x7f010044/45 by number: it inflates only
 * where those ids are pinned as anims, with aapt2).
 */
@RunWith(RobolectricTestRunner::class)
class FinanceBindAlipayAccountActivityTest : FinanceScreenTestSupport() {

    @Test
    fun theAlipayBindPageLoadsItsSignPageAndASignThatAlipayRefusesFallsBackToBindingACard() {
        val page = openByRoute<FinanceBindAlipayAccountActivity>("/financial_stage/FinanceBindAlipayAccountActivity") {
            withString("first_source", "F1")
            withString("extraInfoModelJsonStr", """{"orderNo":"O-9"}""")
        }
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/alipayDeduct/signPage"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        page.binding.tvSignAliPay.performClick()
        assertNotNull(awaitRequest("/api/v1/app/card-center/sign"))
        // the stand-in Alipay answers that it is not installed: the cancelable sign goes on to binding a card
        val bind = ProgramStart.nextStartedActivity()!!
        assertEquals(QuickBindCardActivity::class.java.name, bind.component!!.className)
        assertEquals("F1", bind.getStringExtra("source"))
    }
}
