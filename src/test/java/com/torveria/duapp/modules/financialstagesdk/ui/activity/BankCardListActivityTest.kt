package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.robolectric.RobolectricTestRunner

/** The bound bank cards page (route /financial_stage/bankCardPage). */
// The refusal stays set on the run's stand-in, so the loaded case runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class BankCardListActivityTest : FinanceScreenTestSupport() {

    private val cardsPath = "/api/v1/app/bounty/v2/bankcard/bankcard"

    private fun openFromItsRoute(): BankCardListActivity {
        ARouter.getInstance().build("/financial_stage/bankCardPage").navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(BankCardListActivity::class.java.name, opened.component!!.className)
        val activity = ProgramStart.open(BankCardListActivity::class.java, opened)
        assertNotNull(awaitRequest(cardsPath))
        return activity
    }

    @Test
    fun aLoadedPageOffersToAddACardWhichOpensTheBindCardFlow() {
        val activity = openFromItsRoute()
        val addCard = activity.findViewById<TextView>(R.id.tvAddBankCard)!!
        assertEquals(View.VISIBLE, addCard.visibility)

        addCard.performClick()
        val bind = ProgramStart.nextStartedActivity()!!
        assertEquals(BindBankCardBridgeActivity::class.java.name, bind.component!!.className)
        assertEquals(BindCardOrigin.ORIGIN_CARD_CENTER.origin, bind.getStringExtra("source"))
    }

    @Test
    fun anEditableCardsUnbindIsConfirmedFirstThenSendsTheCardAndReloadsTheList() {
        server.answerWith(cardsPath, 200, "ok", """{"allowedUnbindCard":true,"inBoundBankCards":[{"cardId":"C1","bankName":"Bank One","cardNo":"**** 1234"}]}""")
        server.answerWith("/api/v1/app/bounty/v2/bankcard/unbind", 200, "ok", "\"done\"")
        val activity = openFromItsRoute()
        val loads = server.log().count { it.contains(cardsPath) }

        awaitFor { activity.findViewById<View>(R.id.tv_edit) }!!.performClick()
        // the card's action sheet lists only the unbind the server allows
        val sheet = ShadowDialog.getLatestDialog() as FsBottomListDialog
        assertEquals(1, sheet.listLayout.childCount)
        sheet.listLayout.getChildAt(0).performClick()

        val confirm = awaitFor { activity.supportFragmentManager.findFragmentByTag("dialogTag") as? FsCommonDialog }!!
        // the buttons drop taps within 500 ms of the clock's start (a test's clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        confirm.requireView().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        assertTrue(awaitRequest("/api/v1/app/bounty/v2/bankcard/unbind")!!.contains("C1"))
        assertNotNull(awaitFor { server.log().filter { it.contains(cardsPath) }.getOrNull(loads) })
    }

    @Test
    fun bRefusedLoadHidesTheAddButtonAndShowsTheServersMessage() {
        server.answerWith(cardsPath, 500, "card service busy")
        val activity = openFromItsRoute()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvAddBankCard)!!.visibility)
        assertEquals("card service busy", activity.findViewById<TextView>(R.id.networkErrorHint)!!.text.toString())
    }
}
