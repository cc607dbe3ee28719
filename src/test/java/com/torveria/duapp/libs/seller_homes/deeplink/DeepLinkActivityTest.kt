package com.torveria.duapp.libs.seller_homes.deeplink

import android.content.Intent
import android.net.Uri
import com.torveria.duapp.libs.du_hawk.HawkPageActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scheme handler: a link opens the page its routerUrl names, but only once the privacy policy is agreed. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private val link: Uri = Uri.parse(
        "sellerlink://open?routerUrl=" + Uri.encode("https://m.shop.example/router/hawk/hawkPage?appKey=seller-board")
    )

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aLinkOpensThePageOfItsRouterUrl() {
        ProgramStart.agreeToPrivacy()

        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(HawkPageActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun beforeThePrivacyAgreementALinkOnlyStartsTheAppWithIt() {
        val handler = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val started = ProgramStart.nextStartedActivity()!!
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.data)
        assertTrue(handler.isFinishing)
    }
}
