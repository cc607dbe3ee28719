package com.torveria.duapp.libs.du_component.util

import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.du_component.base.ComponentConfigManager
import com.torveria.duapp.libs.du_component.base.ComponentMethod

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
     * Records under tag the ordinals of the lifecycle methods that clazz declares, and saves the
     * whole config map.
     */
    fun handleConfig(clazz: Class<*>, tag: String) {
        val methods = ComponentMethod.values()
            .filter { ComponentConfigManager.hasLifecycleMethod(clazz, it) }
            .map { it.ordinal.toString() }
        val configMap = ComponentConfigManager.configMap.value
        configMap[tag] = methods
        MmkvUtils.put(GsonHelper.toJson(configMap), "community_component_config_content", null)
    }
}
