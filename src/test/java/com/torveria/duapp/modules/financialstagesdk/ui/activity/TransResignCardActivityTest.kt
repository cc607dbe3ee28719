package com.torveria.duapp.modules.financialstagesdk.ui.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Re-signing a repayment card: the page loads the routed card's info and shows its bank and reserved phone. */
@RunWith(RobolectricTestRunner::class)
class TransResignCardActivityTest : FinanceScreenTestSupport() {

    @Test
    fun thePageShowsTheRoutedCardsBankAndPhone() {
        server.answerWith("/api/v1/app/card-center/bankcard/queryCardInfo", 200, "ok",
            """{"bankName":"Bank A","cardTypeName":"Debit","cardNo":"6222020012345678","phoneNo":"13800001111"}""")
        val page = openByRoute<TransResignCardActivity>("/financial_stage/TransResignCardActivity") {
            withString("cardId", "C1").withString("channelCode", "F1")
        }

        assertTrue(awaitRequest("/api/v1/app/card-center/bankcard/queryCardInfo")!!.contains("\"cardId\":\"C1\""))
        val text = page.binding.bankCardText.text.toString()
        assertTrue(text, text.contains("Bank A") && text.contains("5678"))
        assertEquals("13800001111", page.binding.duInputViewPhone.getContent())
    }
}
