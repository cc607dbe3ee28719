package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.robolectric.RobolectricTestRunner

/** The installment settings page (route /financial_stage/InstallmentSettingPage). */
@RunWith(RobolectricTestRunner::class)
class FsSettingActivityTest : FinanceScreenTestSupport() {

    @Test
    fun theRouteOpensThePageWhichLoadsItsSettingsAndTheIdCardRowOpensTheOcrPage() {
        ARouter.getInstance().build("/financial_stage/InstallmentSettingPage").navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(FsSettingActivity::class.java.name, opened.component!!.className)

        val activity = ProgramStart.open(FsSettingActivity::class.java, opened)
        assertNotNull(awaitRequest("/api/v1/app/bounty/settings/list"))

        activity.binding.idCardLayout.performClick()
        val ocr = ProgramStart.nextStartedActivity()!!
        assertEquals(UpdateAuthActivity::class.java.name, ocr.component!!.className)
        assertEquals(StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type, ocr.getStringExtra("type"))
        assertEquals(
            StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_OCR_MANAGER.financeSource,
            ocr.getStringExtra("financeSource")
        )
    }
}
