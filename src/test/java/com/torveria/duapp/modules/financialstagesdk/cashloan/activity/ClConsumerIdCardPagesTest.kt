package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import android.os.Looper
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cash loan's identity pages: the apply-auth OCR page and the id-card update page. */
@RunWith(RobolectricTestRunner::class)
class ClConsumerIdCardPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theApplyAuthPageAsksForItsOcrNodeOnItsBrandsRoute() {
        openByRoute<ClConsumerApplyAuthActivity>("/financial_stage/ClConsumerApplyAuthPage") {
            withString("extraInfoModelJsonStr", """{"bizMode":"LEND"}""")
        }
        val request = awaitRequest("/api/v1/app/finance-cash-loan/lend/flow/nodeDetail")!!
        assertTrue(request, request.contains("\"sourcePage\":\"OCR_PAGE\""))
    }

    @Test
    fun backOnTheSupplementPageAsksToStayWithTheServersText() {
        server.answerWith("/api/v1/app/finance-cash-loan/v5/account/popConsult", 200, "ok",
            """{"title":"Stay?","content":"Almost done","leftBtnTitle":"Leave","rightBtnTitle":"Stay"}""")
        val page = openByRoute<ClConsumerUpdateIdCardActivity>("/financial_stage/ClConsumerUpdateIdPage") {
            withString("type", "supplementIdCard")
        }
        assertNotNull(awaitRequest("/api/v1/app/finance-cash-loan/v5/page/pageResourceLoad"))
        assertNotNull(awaitRequest("/api/v1/app/finance-cash-loan/v5/account/popConsult"))

        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("dialogTag"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun withoutTheServersRetentionTextBackClosesTheSupplementPage() {
        server.answerWith("/api/v1/app/finance-cash-loan/v5/account/popConsult", 500, "no pop")
        val page = openByRoute<ClConsumerUpdateIdCardActivity>("/financial_stage/ClConsumerUpdateIdPage") {
            withString("type", "supplementIdCard")
        }
        assertNotNull(awaitRequest("/api/v1/app/finance-cash-loan/v5/account/popConsult"))

        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
