package com.torveria.duapp.photoviewer

import android.os.Looper
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The photo pager that PhotoPageBuilder.start opens for the seller screens' product pictures. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {

    /** The builder's open throttle keeps its last open time in a static; each test's clock starts over. */
    @Before
    fun forgetTheLastOpen() {
        PhotoPageBuilder.lastClickTime = 0L
    }

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private val urls = listOf("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg")

    @Test
    fun theBuilderOpensTheChosenPictureAndSwipingMovesThePositionLabel() {
        val home = ProgramStart.home()
        // A device has been up for longer than the builder's 500 ms open throttle; Robolectric's clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PhotoPageBuilder(urls).apply { currentIndex = 1 }.start(home)
        val intent = ProgramStart.nextStartedActivity()!!
        assertEquals(PhotoActivity::class.java.name, intent.component!!.className)

        val activity = ProgramStart.open(PhotoActivity::class.java, intent)
        assertEquals("2/3", activity.binding.pvTvPosition.text.toString())
        assertEquals(1, activity.binding.pvPhotoViewPager.currentItem)

        activity.binding.pvPhotoViewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("3/3", activity.binding.pvTvPosition.text.toString())
    }

    /** The photo pages started since the last call (the home page may start the login page meanwhile). */
    private fun startedPhotoPages(): Int {
        val app = RuntimeEnvironment.getApplication()
        var count = 0
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return count
            if (next.component?.className == PhotoActivity::class.java.name) count++
        }
    }

    @Test
    fun aSecondTapWithinHalfASecondOpensNothingAndNoPicturesOpenNothing() {
        val home = ProgramStart.home()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PhotoPageBuilder(urls).start(home)
        assertEquals(1, startedPhotoPages())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        PhotoPageBuilder(urls).start(home)
        assertEquals(0, startedPhotoPages())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PhotoPageBuilder(emptyList()).start(home)
        assertEquals(0, startedPhotoPages())
    }
}
