package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.os.Looper
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import events.EventDispatcher
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst.RealNameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The real-name pages: choosing how to verify, and real-name authentication filled from the saved certificate. */
@RunWith(RobolectricTestRunner::class)
class RealNamePagesTest : FinanceScreenTestSupport() {

    private val policyPath = "/api/v1/app/user-center/ice/user/getVerifyPolicy"

    private fun openThePicker(): SelectRealNameVerifyWayActivity {
        server.answerWith(policyPath, 200, "ok",
            """[{"policyName":"IDCARD","policyDesc":"sms and id card"},{"policyName":"BANKCARD","policyDesc":"bank card"}]""")
        val picker = openByRoute<SelectRealNameVerifyWayActivity>("/account/SelectRealNameVerifyWayActivity") {
            withInt("verifyPolicyTypeId", 1)
        }
        assertTrue(awaitRequest(policyPath)!!.contains("\"typeId\":1"))
        return picker
    }

    @Test
    fun thePickerListsTheWaysAndTheBankCardWayOpensAddingACard() {
        val picker = openThePicker()
        assertEquals(listOf("IDCARD", "BANKCARD"), picker.verifyWayAdapter!!.items.map { it.policyName })

        picker.binding.recyclerView.measure(0, 0)
        picker.binding.recyclerView.layout(0, 0, 1080, 1920)
        picker.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(ProgramStart.nextStartedActivity()!!.component!!.className.endsWith("AddBankCardActivity"))
    }

    @Test
    fun aVerifiedBankCardIsHandedBackAsTheBankCardWay() {
        val picker = openThePicker()

        // what the add-card page posts once the card is verified
        EventDispatcher.getInstance().post(BindBankCardAuthEvent("V1"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(RealNameType.BankCard.bizTypeId, result.getIntExtra("bizTypeId", 0))
        assertEquals("V1", result.getStringExtra("bankCardVerifyNo"))
    }

    @Test
    fun authenticationFromATemporaryCertificateFillsItsNameAndNumber() {
        server.answerWith("/api/v1/app/user-center/user/profile/getCertifyInfo", 200, "ok", """{"trueName":"Li Lei","idCardNo":"110101199001011234"}""")
        val page = openByRoute<RealNameAuthenticationActivityV2>("/account/RealNameAuthenticationV2Page") {
            withString("wbCloudSceneType", "1202")
        }

        assertNotNull(awaitRequest("/api/v1/app/user-center/user/profile/getCertifyInfo"))
        assertEquals("Li Lei", page.binding.duvName.getContent())
        assertEquals("Li Lei", page.savedTrueName)
        assertEquals("110101199001011234", page.savedIdCardNo)
    }
}
