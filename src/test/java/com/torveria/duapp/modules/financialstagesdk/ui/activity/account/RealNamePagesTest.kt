package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.model.Cert3InfoModel
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.RealNameChannelDialog
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import events.EventDispatcher
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst.RealNameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The real-name pages: choosing how to verify, real-name authentication filled from the saved certificate, and verifying by mobile. */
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

    @Test
    fun aFaceCheckThatAsksForTheMobileOpensMobileVerificationWhichSendsTheCode() {
        val check = "/api/v1/app/biz-aggregate/user-hyrule/authenticationApi/checkCertificateIdExists"
        server.answerWith(check, 200, "ok", """{"isExists":0}""")
        val page = openByRoute<RealNameAuthenticationActivityV2>("/account/RealNameAuthenticationV2Page")
        page.binding.duvName.setContent("Li Lei")
        page.binding.duvIdCardNo.setContent("110101199001011234")
        page.binding.check.isChecked = true
        page.binding.tvNext.performClick()
        assertNotNull(awaitRequest(check))

        // the face check answers that the mobile way is needed (its code 100)
        val face = shadowOf(page).nextStartedActivityForResult
        assertEquals(RouteAuthFaceActivity::class.java.name, face.intent.component!!.className)
        shadowOf(page).receiveResult(face.intent, 100, null)
        val byMobile = shadowOf(page).nextStartedActivityForResult
        assertEquals(RealNameByMobileActivity::class.java.name, byMobile.intent.component!!.className)

        val mobilePage = ProgramStart.open(RealNameByMobileActivity::class.java, byMobile.intent)
        mobilePage.binding.etMobile.setText("13800000000")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the button ignores a tap within 500 ms of the device's start
        mobilePage.binding.tvCode.performClick()
        val send = awaitRequest("/api/v1/app/user/realname/sendSms")!!
        assertTrue(send, send.contains("\"mobile\":\"13800000000\"") && send.contains("\"certificateId\":\"110101199001011234\"")
            && send.contains("\"sceneCode\":\"30001\""))
    }
    @Test
    fun anUnchangedTemporaryCertificateOffersTheChannelsAndTheMobileChannelOpensMobileVerification() {
        server.answerWith("/api/v1/app/user-center/user/profile/getCertifyInfo", 200, "ok", """{"trueName":"Li Lei","idCardNo":"110101199001011234"}""")
        server.answerWith("/api/v1/app/biz-aggregate/user-hyrule/authenticationApi/checkCertificateIdExists", 200, "ok", """{"isExists":0}""")
        server.answerWith("/api/v1/app/user-hyrule/realname/getRealNameChannel", 200, "ok",
            """{"hasMobile":true,"buttons":[{"name":"Face"},{"name":"Mobile"}]}""")
        val page = openByRoute<RealNameAuthenticationActivityV2>("/account/RealNameAuthenticationV2Page") {
            withString("wbCloudSceneType", "1202")
        }
        assertNotNull(awaitRequest("/api/v1/app/user-center/user/profile/getCertifyInfo"))
        page.binding.check.isChecked = true
        page.binding.tvNext.performClick()

        val channels = awaitFor { (page.supportFragmentManager.findFragmentByTag("RealNameChannelDialog") as? RealNameChannelDialog)?.view }!!
        assertEquals("Mobile", channels.findViewById<TextView>(R.id.tvMobile)!!.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the channel ignores a tap within 500 ms of the device's start
        channels.findViewById<View>(R.id.bgMobileChannel)!!.performClick()

        val byMobile = awaitFor { shadowOf(page).nextStartedActivityForResult }!!
        assertEquals(RealNameByMobileActivity::class.java.name, byMobile.intent.component!!.className)
        assertEquals("110101199001011234", byMobile.intent.getParcelableExtra<Cert3InfoModel>("Cert3InfoModel")!!.certNo)
    }
}
