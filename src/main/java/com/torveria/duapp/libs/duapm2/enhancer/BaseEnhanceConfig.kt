package com.torveria.duapp.libs.duapm2.enhancer

/** What every enhancer's config in the APM config's "enhancers" object holds: whether it runs. */
open class BaseEnhanceConfig {
    var enable: Boolean = false
}
