package app.enhancer

import app.log2.AppLogger
import com.torveria.duapp.libs.duapm2.enhancer.BaseEnhanceConfig
import com.torveria.duapp.libs.duapm2.enhancer.EnhanceConfig
import kotlin.random.Random

/**
 * Applies the APM config's enhancers. The process takes part with the sampling rate's chance,
 * drawn once; each enhancer whose config is present and enabled is applied.
 */
class EnhancerManager(config: EnhanceConfig, samplingRate: Double) {

    companion object {
        @JvmField
        @Volatile
        var instance: EnhancerManager? = null
    }

    private val sampled: Boolean = Random.nextDouble() < samplingRate

    private val threadSuspendEnhancer = ThreadSuspendEnhancer()

    init {
        applyEnhanceConfig(config)
    }

    fun applyEnhanceConfig(config: EnhanceConfig) {
        if (!sampled) {
            AppLogger.withTag("AppEnhancerManager").info("not sampled, enhancers stay off")
            return
        }
        applyIfEnabled(config.threadSuspendFatalFix, threadSuspendEnhancer)
    }

    private fun <T : BaseEnhanceConfig> applyIfEnabled(config: T?, callback: EnhanceConfigs.ConfigCallback<T>) {
        if (config != null && config.enable) {
            callback.apply(config)
        }
    }
}
