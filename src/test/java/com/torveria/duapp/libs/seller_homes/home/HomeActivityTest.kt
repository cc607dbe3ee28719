package com.torveria.duapp.libs.seller_homes.home

import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home screen: signed out, it sends the user to the login page. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun signedOutHomeOpensTheLoginPage() {
        Robolectric.buildActivity(HomeActivity::class.java, ProgramStart.agreeToPrivacy()).setup()

        assertEquals(LoginActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }
}
