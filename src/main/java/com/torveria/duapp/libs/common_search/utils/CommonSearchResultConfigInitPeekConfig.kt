/*
 * Seeds SearchPrefs.pendingUrl from the remote cdn_period_config value, only when no URL is stored
 * yet.
 */
package com.torveria.duapp.libs.common_search.utils

import com.torveria.duapp.common.helper.RemoteConfigHelper

/**
 * 读取 cdn 周期配置
 */
private suspend fun initPeekConfig() {
    val pendingUrl = SearchPrefs.pendingUrl
    if (pendingUrl.isNullOrEmpty()) {
        //全局配置为空才去更新
        val pathCdnConfig =
            RemoteConfigHelper.getString("cdn_config", "cdn_period_config", "")
        // Once a non-empty URL is saved, later calls skip the remote lookup.
        SearchPrefs.pendingUrl = pathCdnConfig
    }
}
