package com.torveria.duapp.libs.duimageloaderview

import android.os.Looper
import android.view.ViewGroup
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image view that the screens show remote pictures in, with the image pipeline that the launch init sets up. */
@RunWith(RobolectricTestRunner::class)
class DuImageLoaderViewTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aShownViewFetchesItsPictureFromTheServer() {
        val home = ProgramStart.home()
        val server = ProgramStart.standIn()
        val seen = server.log().size
        val view = DuImageLoaderView(home)
        home.findViewById<ViewGroup>(android.R.id.content)!!.addView(view, ViewGroup.LayoutParams(200, 200))

        view.load(server.baseUrl().trimEnd('/') + "/pictures/logo-1.png").start()
        // the host tells a shown view that its window is visible (Robolectric's windows stay GONE): the picture's
        // drawable turns visible and the view's controller attaches and submits its request
        view.onVisibilityAggregated(true)

        var request: String? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.log().drop(seen).firstOrNull { it.contains("/pictures/logo-1.png") }
            if (request != null) break
            Thread.sleep(50)
        }
        assertNotNull("${view.controller} " + server.log().drop(seen).toString(), request)
    }

    @Test
    fun aRoundAsCircleViewRoundsItsPicture() {
        val view = DuImageLoaderView(ProgramStart.home())

        view.options.setRoundAsCircle(true)

        assertTrue(view.hierarchy.roundingParams!!.roundAsCircle)
    }
}
