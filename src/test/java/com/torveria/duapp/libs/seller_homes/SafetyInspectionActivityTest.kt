package com.torveria.duapp.libs.seller_homes

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The safety inspection page: its lifecycle runs through the timing wrappers to the base page, which shows nothing of its own. */
@RunWith(RobolectricTestRunner::class)
class SafetyInspectionActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun thePageResumesThroughItsWrappersWithNoContent() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()

        val page = ProgramStart.open(SafetyInspectionActivity::class.java, Intent(app, SafetyInspectionActivity::class.java))

        assertEquals(Lifecycle.State.RESUMED, page.lifecycle.currentState)
        assertEquals(0, page.findViewById<ViewGroup>(android.R.id.content)!!.childCount)
    }
}
