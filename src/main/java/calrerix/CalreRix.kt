/*
 * Checks whether CPU data sources can be read and returns each outcome as a CheckResult with a
 * support flag, any caught exception and a fixed failure tag, instead of throwing. checkCpuIdle
 * runs checkSysProc first and does its own read only after that check passes. The other two checks
 * stand alone.
 */
package calrerix

import com.renralin.cpuprofiler.core.pseudo.CpuSystem
import com.renralin.cpuprofiler.core.pseudo.ProcPseudo
import com.renralin.cpuprofiler.util.CpuUtils

object CalreRix {
    /**
     * 是否支持，如果抛出异常，则记录异常信息
     */
    fun checkTimeInState(): CheckResult {
        return try {
            ProcPseudo.h.value.b()
            CheckResult(true, null, null)
        } catch (e: Exception) {
            CheckResult(false, e, "read_time_in_state_file_failed")
        }
    }

    /**
     * 是否支持，如果抛出异常，则记录异常信息
     */
    fun checkCpuIdle(): CheckResult {
        val res = checkSysProc()
        return if (!res.support) {
            // Passes on checkSysProc's exception and tag unchanged, so this check can also report
            // read_sys_proc_* messages.
            CheckResult(false, res.e, res.msg)
        } else {
            try {
                // get(0) on an empty list throws, and the catch turns that into
                // read_cpu_idle_file_failed.
                val cpu = CpuSystem.b.value.get(0)
                cpu.a()
                CheckResult(true, null, null)
            } catch (e: Exception) {
                CheckResult(false, e, "read_cpu_idle_file_failed")
            }
        }
    }

    /**
     * 是否支持，如果抛出异常，则记录异常信息
     */
    fun checkSysProc(): CheckResult {
        return try {
            val list = CpuUtils.g.value
            // An empty list fails with no exception. Only msg tells this case apart from the
            // throwing one.
            if (list.size > 0) {
                CheckResult(true, null, null)
            } else {
                CheckResult(false, null, "read_sys_proc_file_empty")
            }
        } catch (e: Exception) {
            CheckResult(false, e, "read_sys_proc_file_exception")
        }
    }

    data class CheckResult(
        /**
         * 是否支持
         */
        val support: Boolean,
        /**
         * 异常，如果抛出异常
         */
        val e: Exception?,
        /**
         * 失败时，记录失败信息
         */
        val msg: String?,
    )
}
