package com.torveria.duapp.modules.financialstagesdk.ui.activity

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The identity pages of the installment account: the hand-held real-name check and the id-card upload. */
@RunWith(RobolectricTestRunner::class)
class IdentityPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theRealNameCheckLoadsItsHandPageResources() {
        openByRoute<FsRealNameAuthActivity>("/financial_stage/FsRealNameAuthActivity")
        val load = awaitRequest("/api/v1/app/bounty/page/pageResourceLoad")!!
        assertTrue(load, load.contains("\"pageType\":\"HAND_PAGE\""))
    }

    @Test
    fun theIdCardUploadAsksWhetherToShowTheOcr() {
        openByRoute<UpdateAuthActivity>("/financial_stage/InstallmentUploadIDPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/ocrShow"))
    }
}
