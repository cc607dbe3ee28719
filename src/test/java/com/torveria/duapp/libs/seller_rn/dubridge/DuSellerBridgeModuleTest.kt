package com.torveria.duapp.libs.seller_rn.dubridge

import android.content.ClipboardManager
import android.content.Context
import app.router.ServiceLocator
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.MiniApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The seller bridge that the mini pages call, as the React host gets it from the mini platform's package. */
@RunWith(RobolectricTestRunner::class)
class DuSellerBridgeModuleTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aPageCopiesTextToTheClipboardAndReadsTheGrayFlags() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getReactNativeService().initReactNative(app)
        val bridge = MiniApi.config.reactPackage!!.createNativeModules(ReactApplicationContext(app))
            .filterIsInstance<DuSellerBridgeModule>().single()

        bridge.copyTextToPaste("SO-2041")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SO-2041", clipboard.primaryClip!!.getItemAt(0).text.toString())

        var flags: ReadableMap? = null
        bridge.getPersonalGrayConfig { args -> flags = args[1] as ReadableMap }
        assertEquals(false, flags!!.getBoolean("checkPersonalGray"))
        assertEquals(false, flags!!.getBoolean("personalSubCard"))
    }
}
