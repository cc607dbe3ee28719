package com.torveria.duapp.libs.seller_homes.common.service

import android.os.Looper
import android.widget.TextView
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.libs.du_hawk.HawkPageActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The seller home provider (/seller/homes_service) as the push receiver calls it when a notification is opened. */
@RunWith(RobolectricTestRunner::class)
class SellerHomeServiceTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun anOpenedPushRoutesToItsPageOrElseHome() {
        ProgramStart.agreeToPrivacy()
        val service = ServiceLocator.getSellerHomeService()
        val app = RuntimeEnvironment.getApplication()

        service.onNotificationOpened(app, "sms-1", """{"msgId":"m-1","routerUrl":"https://m.shop.example/router/hawk/hawkPage?appKey=seller-board"}""")
        assertEquals(HawkPageActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)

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
}
