/*
 * Sends this tag's log records to XLogger and decides per record whether it should also be
 * uploaded. applyConfig turns the configured per-level and per-name upload rates into yes/no
 * flags. info, logWarn and logError build a record and pass it on with the flag from shouldUpload.
 * Until applyConfig runs, the flag maps are empty and the device is not whitelisted.
 */
package logger

import androidx.annotation.RestrictTo
import com.torveria.duapp.libs.xlogger.DefaultLogInfo
import com.torveria.duapp.libs.xlogger.LogLevel
import com.torveria.duapp.libs.xlogger.config.LoggerConfig
import kotlin.random.Random

class XLoggerImpl(private val tag: String) : TraceLogger {

    private var whiteListed = false
    private var levelUploadRates = mapOf<String, Boolean>()
    private var nameUploadRates = mapOf<String, Map<String, Boolean>>()

    @Synchronized
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun applyConfig(config: LoggerConfig) {
        whiteListed = config.whiteDeviceIds.contains(XLogger.deviceIdProvider.get())
        // A single draw serves every rate, so the flags are correlated: with a draw of 0.25, rates
        // 0.3 and 0.5 both become true while 0.2 becomes false. Keys pass through LogLevel.of so
        // they match the level names shouldUpload looks up.
        val ranNum = Random.nextFloat()
        levelUploadRates = config.uploadRateOfLevel.map {
            LogLevel.of(it.key) to (it.value > ranNum)
        }.toMap().mapKeys {
            it.key.name
        }
        nameUploadRates = config.uploadRateOfName.mapValues {
            it.value.mapKeys { level ->
                LogLevel.of(level.key).name
            }.mapValues { rate ->
                rate.value > ranNum
            }
        }
    }

    override fun newBuilder(name: String): LogInfoBuilder {
        return LogInfoBuilder(name, this).also { it.module = tag }
    }

    override fun info(name: String, message: String) {
        SimpleLogInfo(LogLevel.INFO, tag, name, message, null).run {
            XLogger.submitLog(this, true, shouldUpload(this))
        }
    }

    override fun logWarn(name: String, message: String, throwable: Throwable?) {
        SimpleLogInfo(LogLevel.BUG, tag, name, message, throwable).run {
            XLogger.submitLog(this, true, shouldUpload(this))
        }
    }

    override fun logError(name: String, message: String, throwable: Throwable?) {
        SimpleLogInfo(LogLevel.ERROR, tag, name, message, throwable).run {
            XLogger.submitLog(this, true, shouldUpload(this))
        }
    }

    /**
     * Whitelisted devices and BUG records, which logWarn produces, are always uploaded. Otherwise
     * either a per-name flag or a per-level flag for the record's level is enough.
     */
    fun shouldUpload(info: DefaultLogInfo): Boolean {
        if (whiteListed) {
            return true
        }
        if (info.logLevel == LogLevel.BUG) {
            return true
        }
        return nameUploadRates[info.name]?.get(info.logLevel.name) == true ||
                levelUploadRates[info.logLevel.name] == true
    }

}
