package app.enhancer

import com.torveria.duapp.libs.duapm2.enhancer.BaseEnhanceConfig

/**
 * The enhancers that the APM config's "enhancers" block switches on: each takes its own part of
 * the block.
 */
object EnhanceConfigs {

    /** Applies one enhancer's config; called by EnhancerManager when that config is switched on. */
    interface ConfigCallback<T : BaseEnhanceConfig> {
        fun apply(baseEnhanceConfig: T)
    }
}
