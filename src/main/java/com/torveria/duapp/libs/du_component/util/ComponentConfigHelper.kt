package com.torveria.duapp.libs.du_component.util

import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.du_component.base.BackgroundTask

object ComponentConfigHelper {
    /**
     * Each flag reads remote config once, on first access, and keeps that value for the process;
     * later config changes are not seen.
     */
    val useCatchingLazy: Lazy<Boolean> = lazy { RemoteConfigHelper.getBoolean("community_consume_config","component_use_catching",false) }
    val useDestroyLazy: Lazy<Boolean> = lazy { RemoteConfigHelper.getBoolean("community_consume_config","component_use_destroy",true) }
    val enableAssistantReuseLazy: Lazy<Boolean> = lazy { RemoteConfigHelper.getBoolean("community_consume_config","assistant_reuse",true) }
    val useSplitFrameForComponentChainLazy: Lazy<Boolean> = lazy { RemoteConfigHelper.getBoolean("community_consume_config","component_chain_use_split_frame",true) }

    /**
     * Forces the lazy read, so the first read does the remote config lookup.
     */
    val isUseCatching: Boolean
        get() = useCatchingLazy.value

    /**
     * Records which lifecycle methods clazz declares under tag and saves the config (a
     * BackgroundTask of type 0).
     */
    fun handleConfig(clazz: Class<*>, tag: String) {
        BackgroundTask(clazz, tag, 0).run()
    }
}
