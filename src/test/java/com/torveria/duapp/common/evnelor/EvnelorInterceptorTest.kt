package com.torveria.duapp.common.evnelor

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel
import com.torveria.duapp.common.photo.PhotoActivity
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The router's pop-layer interceptor ("EvnelorInterceptor", ARouter$$Interceptors$$common): a route with a kept
 * pop config, or a preview link, starts its screen with the pop's extras; a kept config in the old list form is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class EvnelorInterceptorTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private val path = "/photo_viewer_old/photo/PhotoActivity"

    @Test
    fun aRouteWithAKeptPopConfigStartsItsScreenWithThatConfig() {
        ProgramStart.agreeToPrivacy()
        MmkvUtils.getMMKV("evnelor_file").putString("evnelor_config_list",
            """{"$path":{"routeUrl":"$path","popTimeDtoList":[{"startTime":"1","endTime":"2"}]}}""")

        ARouter.getInstance().build(path).navigation()
        val intent = ProgramStart.nextStartedActivity()!!

        assertEquals(PhotoActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("evnelor_type", -1))
        assertEquals(path, intent.getParcelableExtra<EvneLorConfigModel>("evnelor_config")!!.routeUrl)
    }

    @Test
    fun aPreviewLinkStartsItsScreenWithThePreviewAndAKeptListIsDroppedAddingNothing() {
        ProgramStart.agreeToPrivacy()
        MmkvUtils.getMMKV("evnelor_file").putString("evnelor_config_list", """[{"routeUrl":"$path"}]""")

        ARouter.getInstance().build(Uri.parse("$path?evneLorPreviewId=p7&showPageUrl=https%3A%2F%2Fm.example%2Fpop"))
            .navigation()
        val preview = ProgramStart.nextStartedActivity()!!
        ARouter.getInstance().build(path).navigation()
        val plain = ProgramStart.nextStartedActivity()!!

        assertEquals(1, preview.getIntExtra("evnelor_type", -1))
        assertEquals("p7", preview.getStringExtra("evneLorPreviewId"))
        assertEquals("https://m.example/pop", preview.getStringExtra("loadUrl"))
        assertFalse(plain.hasExtra("evnelor_type"))
        assertFalse(MmkvUtils.getMMKV("evnelor_file").containsKey("evnelor_config_list"))
    }
}
