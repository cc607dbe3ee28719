package com.torveria.duapp.modules.rn.mini

import app.router.ServiceLocator
import android.os.Looper
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.modules.bridge.MiniBridgeModule
import com.torveria.duapp.modules.rn.modules.file.MiniFileModule
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule
import com.torveria.duapp.modules.rn.modules.system.MiniSystemServiceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native modules that the mini pages' React host gets from the mini package: storage, clipboard, files and the request bridge. */
@RunWith(RobolectricTestRunner::class)
class MiniReactPackageTest {
    private lateinit var modules: List<Any>

    @Before
    fun startTheProgram() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getReactNativeService().initReactNative(app)
        modules = MiniReactPackage().createNativeModules(ReactApplicationContext(app))
    }

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    /** Calls a callback-style bridge method and returns the arguments it answered with. */
    private fun call(method: (com.facebook.react.bridge.Callback) -> Unit): Array<out Any?> {
        var answer: Array<out Any?>? = null
        method { args -> answer = args }
        return answer!!
    }

    @Test
    fun storageKeepsEachTypeAndNullRemovesAKey() {
        val storage = modules.filterIsInstance<MiniStorageModule>().single()
        call { storage.set("shop", DynamicFromObject("North Gate"), it) }
        call { storage.set("open", DynamicFromObject(true), it) }
        call { storage.set("stock", DynamicFromObject(12), it) }

        assertEquals("North Gate", call { storage.stringValue("shop", it) }[1])
        assertEquals(true, call { storage.boolValue("open", it) }[1])
        assertEquals(12.0, call { storage.numberValue("stock", it) }[1])
        call { storage.set("shop", DynamicFromObject(null), it) }
        assertEquals("", call { storage.stringValue("shop", it) }[1])
    }

    @Test
    fun theClipboardRoundTripsAndRefusesEmptyText() {
        val system = modules.filterIsInstance<MiniSystemServiceModule>().single()
        assertNull(call { system.setClipboardData("SO-77", it) }[0])
        assertEquals("SO-77", call { system.getClipboardData(it) }[1])

        val refused = call { system.setClipboardData("", it) }[0] as ReadableMap
        assertEquals(500, refused.getInt("status"))
    }

    @Test
    fun filesStayInsideTheMinisFolder() {
        val files = modules.filterIsInstance<MiniFileModule>().single()
        assertEquals("drafts/2024", call { files.createDir("drafts/2024", it) }[1])
        val info = call { files.info("drafts/2024", it) }[1] as ReadableMap
        assertEquals(true, info.getBoolean("isExist"))
        assertEquals(true, info.getBoolean("isDirectory"))

        val outside = call { files.info("../../escape", it) }[0] as ReadableMap
        assertEquals(-1, outside.getInt("status"))
        assertEquals("drafts", call { files.delete("drafts", it) }[1])
        assertEquals(false, (call { files.info("drafts/2024", it) }[1] as ReadableMap).getBoolean("isExist"))
    }

    @Test
    fun aPureRequestReachesTheServerAndAnswersWithItsStatusAndBody() {
        val server = ProgramStart.standIn()
        val bridge = modules.filterIsInstance<MiniBridgeModule>().single()
        var answer: Array<out Any?>? = null
        bridge.pureRequest(JavaOnlyMap.of("url", server.baseUrl().trimEnd('/') + "/api/v1/app/mini/ping", "method", "POST",
            "params", JavaOnlyMap.of("shop", "North Gate")), { args -> answer = args })
        // The request runs on the network's threads; its answer comes back on the main thread.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer != null) break
            Thread.sleep(100)
        }

        assertTrue(server.log().any { it.startsWith("POST /api/v1/app/mini/ping") && it.contains("North Gate") })
        val result = answer!![1] as ReadableMap
        assertEquals(200, result.getInt("statusCode"))
        assertTrue(result.getString("data")!!.contains("North Gate"))
    }
}
