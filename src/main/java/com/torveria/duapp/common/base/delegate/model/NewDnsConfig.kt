/*
 * Bundles the DNS rollout switches, with default host lists built from HostConfig names. The
 * config itself is a SwitchConfig with range 1f and no lists, so it is on whenever the local value
 * is at most 1.
 */
package com.torveria.duapp.common.base.delegate.model

import androidx.annotation.Keep
import app.host.HostConfig

@Keep
data class NewDnsConfig(
    /** 调整DNS解析顺序 */
    val reorderDns: ValueSwitch<List<String>> = ValueSwitch(
        1f,
        listOf(HostConfig.getHost("app"), HostConfig.getHost("imagex-cdn"), HostConfig.getHost("cdn-dewucdn"), HostConfig.getHost("qiniu-dewucdn"))
    ),
    /** 调整DNS解析顺序 V2 */
    val reorderDnsV2: ValueSwitch<List<String>> = ValueSwitch(1f, null),

    /** 预解析的Host */
    val preLookup: ValueSwitch<List<String>> = ValueSwitch(
        1f,
        listOf(HostConfig.getHost("app"), HostConfig.getHost("imagex-cdn"))
    ),
    /** 开启 IPv6 的 Ping */
    val ping6: EmptySwitch = EmptySwitch(1f),

    /** 上报 Ping 超时 */
    val uploadPingTimeout: EmptySwitch = EmptySwitch(0f),
    /** 允许清理HttpDns的结果 */
    val allowHttpDnsClean: EmptySwitch = EmptySwitch(1f),
) : SwitchConfig(1f)
