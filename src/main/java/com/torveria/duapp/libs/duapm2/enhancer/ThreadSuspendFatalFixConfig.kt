package com.torveria.duapp.libs.duapm2.enhancer

/** The thread-suspend fatal fix's config: the SDK versions on which its hook is applied. */
class ThreadSuspendFatalFixConfig : BaseEnhanceConfig() {
    var supportedSdkVersion: List<Int> = emptyList()
}
