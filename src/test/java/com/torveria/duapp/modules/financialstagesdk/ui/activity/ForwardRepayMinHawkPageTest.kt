package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.model.FinishForwardRepayEvent
import events.EventDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The repay-all Hawk page, opened as the minimum-repayment detail opens it; the engine's natives are no-ops here (robolectric.properties). */
@RunWith(RobolectricTestRunner::class)
class ForwardRepayMinHawkPageTest : FinanceScreenTestSupport() {

    @Test
    fun theRepayAllPageHoldsItsHawkViewAndClosesWhenTheRepaymentEnds() {
        ShadowChoreographer.setPaused(true)
        val page = openByRoute<ForwardRepayMinHawkActivity>("/financial_stage/ForwardRepayMinHawkActivity") {
            withString("appKey", "fs-repay")
            withString("path", "pages/repay/index")
            withString("bizOrderNo", "B1")
        }
        assertTrue(page.binding.hawkContainer.childCount > 0)
        EventDispatcher.getDefault().post(FinishForwardRepayEvent())
        assertTrue(awaitFor { page.isFinishing.takeIf { it } } == true)
    }
}
