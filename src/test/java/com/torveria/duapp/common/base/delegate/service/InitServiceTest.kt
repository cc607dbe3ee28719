package com.torveria.duapp.common.base.delegate.service

import app.router.ServiceLocator
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The init provider that "/home/home/init" hands out: the offset between the device clock and the server's. */
@RunWith(RobolectricTestRunner::class)
class InitServiceTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aServerTimeSetsTheClockOffsetThatPagesReadAndAMissingOneKeepsIt() {
        ProgramStart.agreeToPrivacy()
        val init = ServiceLocator.getInitService()
        val tenMinutes = 10 * 60 * 1000L

        init.setInitTime(System.currentTimeMillis() - tenMinutes)

        val offset = init.initTime
        assertTrue("offset $offset", offset in tenMinutes until tenMinutes + 5000)
        assertEquals(offset, WidgetGlobal.serverTimeOffset)

        init.setInitTime(0)
        init.setInitTime(-1)

        assertEquals(offset, init.initTime)
        assertEquals(offset, WidgetGlobal.serverTimeOffset)
    }
}
