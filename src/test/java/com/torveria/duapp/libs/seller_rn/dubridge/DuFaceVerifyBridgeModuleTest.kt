package com.torveria.duapp.libs.seller_rn.dubridge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The face-verify bridge: a page's call opens the finance face check and gets its certifyId back; one check at a time. */
@RunWith(RobolectricTestRunner::class)
class DuFaceVerifyBridgeModuleTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theFaceCheckHandsItsCertifyIdToThePageAndABusyCallIsRefused() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ProgramStart.agreeToPrivacy()).setup().get()
        ProgramStart.nextStartedActivity()
        // as the React host makes a page's context: its instance holds the modules and initializes them
        val page = ReactApplicationContext(RuntimeEnvironment.getApplication())
        val instance = CatalystInstanceImpl()
        page.initializeWithInstance(instance)
        val bridge = DuFaceVerifyBridgeModule(page)
        instance.addNativeModule(bridge)
        instance.initializeModules()
        page.onHostResume(home)
        var answer: Array<out Any?>? = null
        var busy: Array<out Any?>? = null

        bridge.startFaceVerify(JavaOnlyMap.of("trueName", "Li Lei", "certNo", "110101199001011234"), Callback { answer = it })
        bridge.startFaceVerify(null, Callback { busy = it })
        shadowOf(Looper.getMainLooper()).idle()
        val check = shadowOf(home).nextStartedActivityForResult!!
        assertEquals(RouteAuthFaceActivity::class.java.name, check.intent.component!!.className)
        assertEquals("FACE_VERIFY_BUSY", busy!![0])

        page.onActivityResult(home, check.requestCode, Activity.RESULT_OK, Intent().putExtra("certifyId", "c-9"))
        assertEquals(null, answer!![0])
        assertEquals("c-9", (answer!![1] as ReadableMap).getString("certifyId"))
    }
}
