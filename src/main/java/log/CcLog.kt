package log

import app.log2.AppLogger

/** The cashier's log: its "CashierTrackLog: ..." lines go to the app log at info level. */
object CcLog {
    @JvmStatic
    fun i(message: String) {
        AppLogger.info(message)
    }
}
