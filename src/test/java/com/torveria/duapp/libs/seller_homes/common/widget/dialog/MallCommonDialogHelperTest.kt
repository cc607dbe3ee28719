package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The common dialog with a caller's own view (CUSTOM_VIEW): the view shows under the title and the confirm button shows and runs the positive action. */
@RunWith(RobolectricTestRunner::class)
class MallCommonDialogHelperTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun shownDialog(activity: FragmentActivity): DialogFragment? {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.view?.findViewById<View>(R.id.contentContainer) != null }
            if (dialog != null) return dialog
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theCustomViewShowsAndConfirmRunsThePositiveAction() {
        val home = ProgramStart.home() as FragmentActivity
        val custom = TextView(home).apply { text = "Pick-up code 1234" }
        var confirmed = false
        MallCommonDialogHelper.showCommonDialog(home, MallDialogBasicModel(
            title = "Your parcel", negativeContent = "Cancel", positiveContent = "OK",
            positiveCallback = { _, _ -> confirmed = true },
            dialogType = MallDialogType.CUSTOM_VIEW, customDialogView = custom, showCloseIcon = true,
        ))

        val dialog = shownDialog(home)
        assertNotNull(dialog)
        val view = dialog!!.requireView()
        assertEquals(custom.parent, view.findViewById(R.id.contentContainer))
        assertEquals("Your parcel", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(view.findViewById<View>(R.id.ivClose)!!.isShown)
        // the confirm button, which runs the positive action, shows the positive text
        assertEquals("OK", view.findViewById<TextView>(R.id.tvConfirm)!!.text.toString())
        assertEquals("Cancel", view.findViewById<TextView>(R.id.tvCancel)!!.text.toString())

        // the buttons' clicks are throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.findViewById<View>(R.id.tvConfirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
    }
}
