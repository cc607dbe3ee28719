package com.torveria.duapp.libs.rollbackSdk

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.CrashMonitorTask
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start's rollback guard (RollbackInitTask makes it once a process): a guarded block that threw is skipped from
 * then on, a crash early in a launch skips every guarded block at the next, and both end with a new app version or
 * once the rollback window has passed.
 */
@RunWith(RobolectricTestRunner::class)
class RollbackTest {

    private val day = 86_400_000L
    private var programs: Rollback? = null

    @Before
    fun start() {
        ProgramStart.agreeToPrivacy()
        programs = Rollback.instance
        // an earlier class's launch crash may still be recorded in the shared store
        Rollback.store().clear()
    }

    @After
    fun forgetTheRouter() {
        Rollback.store().clear()
        Rollback.instance = programs
        ProgramStart.forgetTheRouter()
    }

    private fun launch(version: String) {
        Rollback.instance = Rollback(RuntimeEnvironment.getApplication(), version, day)
    }

    @Test
    fun aGuardedBlockThatThrewIsSkippedFromThenOnUntilTheVersionChanges() {
        launch("1.0")
        var rolledBack = 0
        Rollback.runWithRollback("CdnRace", { throw IllegalStateException("bad config") }, { rolledBack++ })
        var ran = false
        Rollback.runWithRollback("CdnRace", { ran = true }, { rolledBack++ })
        assertFalse(ran)
        assertEquals(2, rolledBack)
        assertFalse(Rollback.shouldRollback("OtherTask"))

        launch("1.1")
        assertFalse(Rollback.shouldRollback("CdnRace"))
    }

    @Test
    fun aCrashEarlyInALaunchSkipsEveryGuardedBlockAtTheNextUntilTheWindowPasses() {
        launch("1.0")
        CrashMonitorTask.LauncherCrashRecorder(RuntimeEnvironment.getApplication()).onJavaCrashReport(HashMap<String, String>())

        launch("1.0")
        assertTrue(Rollback.shouldRollback("AnyTask"))

        // the first rollback was more than the window (a day) ago
        Rollback.store().putLong("LAST_ROLLBACK_TIME", System.currentTimeMillis() - 2 * day)
        launch("1.0")
        assertFalse(Rollback.shouldRollback("AnyTask"))
    }
}
