package com.torveria.duapp.modules.rn.mini

import android.content.Intent
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.torveria.duapp.modules.rn.modules.event.MiniEventModule
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The mini pages' containers: a mini opens (by its route, or by a mini page's openMiniProgram bridge call) in the
 * container that the runtime and the options pick.
 */
@RunWith(RobolectricTestRunner::class)
class MiniReactActivitiesTest {
    @After
    fun switchTheNewRuntimeBackOn() {
        // The start's remote switch turns the new runtime on; a test that turned it off gives it back.
        MiniRuntimeEnvironment.setNewRuntimeEnabled(true)
        ProgramStart.forgetTheRouter()
    }

    private fun start(newRuntime: Boolean) {
        ProgramStart.agreeToPrivacy()
        ServiceLocator.getReactNativeService().initReactNative(RuntimeEnvironment.getApplication())
        MiniRuntimeEnvironment.setNewRuntimeEnabled(newRuntime)
    }

    /** A mini page's openMiniProgram call; returns the container that it started. */
    private fun openFromAMini(vararg options: Pair<String, Any>): Intent {
        val app = RuntimeEnvironment.getApplication()
        val events = MiniReactPackage().createNativeModules(ReactApplicationContext(app)).filterIsInstance<MiniEventModule>().single()
        var answered = false
        events.openMiniProgram(JavaOnlyMap.from(options.toMap())) { answered = true }
        val started = ProgramStart.nextStartedActivity()!!
        assertTrue(answered)
        return started
    }

    /** The /mini/open route, as links and other pages open a mini; returns the container that its entry started. */
    private fun openByRoute(miniId: String): Intent {
        ARouter.getInstance().build("/mini/open").withString("miniId", miniId).withString("page", "list").navigation()
        Robolectric.buildActivity(MiniOpenActivity::class.java, ProgramStart.nextStartedActivity()).setup()
        return ProgramStart.nextStartedActivity()!!
    }

    @Test
    fun theLegacyRuntimePicksAContainerByTheOptions() {
        start(newRuntime = false)
        assertEquals(MiniReactActivity.MiniUIXReactActivity::class.java.name, openByRoute("seller-orders").component!!.className)
        assertEquals(MiniReactActivity.MiniUITranslucentReactActivity::class.java.name,
            openFromAMini("miniId" to "seller-sheet", "transparent" to true).component!!.className)

        // Single-page minis take one of the three slots; the same mini finds its own slot again.
        val orders = openFromAMini("miniId" to "orders", "multiPage" to false).component!!.className
        val stock = openFromAMini("miniId" to "stock", "multiPage" to false).component!!.className
        assertNotEquals(orders, stock)
        assertEquals(orders, openFromAMini("miniId" to "orders", "multiPage" to false).component!!.className)
        assertTrue(orders.startsWith(MiniReactActivity::class.java.name + "\$MiniUI"))
    }

    @Test
    fun theNewRuntimeOpensTranslucentMinisInItsTranslucentContainer() {
        start(newRuntime = true)
        val sheet = openFromAMini("miniId" to "seller-sheet", "transparent" to true)
        assertEquals(NewMiniReactActivity.NewMiniUITranslucentReactActivity::class.java.name, sheet.component!!.className)
        assertEquals(NewMiniReactActivity.NewMiniUIXReactActivity::class.java.name, openByRoute("seller-orders").component!!.className)
    }
}
