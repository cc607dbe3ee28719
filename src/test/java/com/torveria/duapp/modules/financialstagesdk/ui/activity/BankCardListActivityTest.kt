package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    fun bRefusedLoadHidesTheAddButtonAndShowsTheServersMessage() {
        server.answerWith(cardsPath, 500, "card service busy")
        val activity = openFromItsRoute()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvAddBankCard)!!.visibility)
        assertEquals("card service busy", activity.findViewById<TextView>(R.id.networkErrorHint)!!.text.toString())
    }
}
