package com.torveria.duapp.libs.seller_homes.common.service

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The seller home provider (/seller/homes_service) as its callers use it: the push receiver, the web bridge's image preview. */
@RunWith(RobolectricTestRunner::class)
class SellerHomeServiceTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun anOpenedPushRoutesToItsPageOrElseHome() {
        ProgramStart.agreeToPrivacy()
        val service = ServiceLocator.getSellerHomeService()
        val app = RuntimeEnvironment.getApplication()

        service.onNotificationOpened(app, "sms-1", """{"msgId":"m-1","routerUrl":"https://m.shop.example/router/mini/open?miniId=seller-orders&page=list"}""")
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(MiniOpenActivity::class.java.name, opened.component!!.className)
        assertEquals("seller-orders", opened.getStringExtra("miniId"))
        assertEquals("list", opened.getStringExtra("page"))

        service.onNotificationOpened(app, "sms-2", """{"msgId":"m-2"}""")
        assertEquals(HomeActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun previewImagesShowsTheViewerAtTheGivenPicture() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ProgramStart.agreeToPrivacy()).setup().get()

        ServiceLocator.getSellerHomeService().previewImages(home, listOf("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg"), 1, true)
        shadowOf(Looper.getMainLooper()).idle()

        val viewer = home.supportFragmentManager.findFragmentByTag("PictureDialogFragment") as PictureDialogFragment
        assertEquals("2/3", viewer.requireView().findViewById<TextView>(R.id.tvPosition)!!.text.toString())
    }

    @Test
    fun aPushForAnotherAccountAsksTheServerAndOffersTheSwitch() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ProgramStart.agreeToPrivacy()).setup().get()
        ProgramStart.nextStartedActivity()
        val server = ProgramStart.standIn()
        val seen = server.log().size

        val privacyDialog = ShadowDialog.getLatestDialog()
        ServiceLocator.getSellerHomeService().onNotificationOpened(home, "sms-3", """{"msgId":"m-3","userId":"99","routerUrl":"https://m.shop.example/router/mini/open?miniId=seller-orders"}""")
        var dialog: Dialog? = privacyDialog
        repeat(50) {
            if (dialog === privacyDialog) {
                shadowOf(Looper.getMainLooper()).idle()
                dialog = ShadowDialog.getLatestDialog()
                Thread.sleep(100)
            }
        }
        assertEquals(listOf("""POST /api/v1/app/biz/merchant/account/checkPushAccount {"pushUserId":99}"""),
            // the later start's update check may reach the stand-in too
            server.log().drop(seen).filter { it.contains("/account/") })
        assertTrue(dialog!!.isShowing)
        assertTrue(texts(dialog!!.window!!.decorView).contains("切换当前账号"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
