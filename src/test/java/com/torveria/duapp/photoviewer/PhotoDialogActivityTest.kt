package com.torveria.duapp.photoviewer

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The image preview behind "/preview/images": a host activity that shows the photo dialog and closes with it. */
@RunWith(RobolectricTestRunner::class)
class PhotoDialogActivityTest {

    /** The builder's open throttle keeps its last open time in a static; each test's clock starts over. */
    @Before
    fun forgetTheLastOpen() {
        PhotoPageBuilder.lastClickTime = 0L
    }

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun openPreview(urlsJson: String): PhotoDialogActivity {
        ProgramStart.home()
        // A device has been up for longer than the builder's 500 ms open throttle; Robolectric's clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ARouter.getInstance().build("/preview/images").withString("urlsJsonStr", urlsJson).withInt("index", 1)
            .navigation()
        // The home page starts the login page for a seller who is not logged in; the preview comes after it.
        var intent = ProgramStart.nextStartedActivity()!!
        if (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        assertEquals(PhotoDialogActivity::class.java.name, intent.component!!.className)
        return ProgramStart.open(PhotoDialogActivity::class.java, intent)
    }

    private fun PhotoDialogActivity.dialog() =
        supportFragmentManager.fragments.filterIsInstance<PhotoDialogFragment>().firstOrNull()

    @Test
    fun theRouteShowsTheChosenImageAndClosingTheDialogClosesThePreview() {
        val activity = openPreview("[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"]")
        val dialog = activity.dialog()
        assertNotNull(dialog)
        assertEquals(1, dialog!!.requireArguments().getInt("currentPage"))
        assertEquals(2, dialog.requireArguments().getParcelableArrayList<android.os.Parcelable>("itemDataArrayList")!!.size)
        assertFalse(activity.isFinishing)

        dialog.dismiss()
        ProgramStart.nextStartedActivity()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun urlsThatAreNotAJsonListShowNoDialog() {
        val activity = openPreview("not json")
        assertNull(activity.dialog())
    }
}
