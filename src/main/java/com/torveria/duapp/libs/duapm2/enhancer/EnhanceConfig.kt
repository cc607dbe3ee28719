package com.torveria.duapp.libs.duapm2.enhancer

/** The APM config's "enhancers" object, one entry per enhancer (absent entries stay null). */
class EnhanceConfig {
    var threadSuspendFatalFix: ThreadSuspendFatalFixConfig? = null
}
