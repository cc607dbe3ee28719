package com.torveria.duapp.modules.rn.container

import android.os.Bundle
import com.torveria.duapp.modules.rn.instance.api.InstanceMode
import raltavex.MiniRuntimeInfo

/**
 * RN 启动请求，校验在请求对象初始化时完成。
 *
 * @property miniId              小程序 ID（RN 业务 key）
 * @property forceLocal          是否强制使用本地 bundle
 * @property testId              A/B 测试 ID（可选）
 * @property mode                实例生命周期模式
 * @property jsMainModulePath     JS 主模块入口路径（可选）
 * @property initialProperties   传入 RootComponent 的初始属性
 * @property sessionContext      本会话运行期上下文（含 sessionId/miniId）
 * @property pageStartedAtMs     页面启动时间（ms）
 * @property entryTimeMs         入口时间（ms）
 */
data class MiniLaunchRequest(
    val miniId: String,
    val forceLocal: Boolean,
    val testId: String?,
    val mode: InstanceMode,
    val jsMainModulePath: String?,
    val initialProperties: Bundle,
    val sessionContext: MiniRuntimeInfo,
    val pageStartedAtMs: Long,
    val entryTimeMs: Long,
) {
    init {
        // Construction throws IllegalArgumentException on a blank miniId or sessionId, or when
        // sessionContext belongs to another miniId, so any existing request is consistent.
        require(miniId.isNotBlank()) { "miniId 不能为空" }
        require(sessionContext.sessionId.isNotBlank()) { "sessionId 不能为空" }
        require(sessionContext.miniId == miniId) { "请求和埋点上下文的 miniId 必须一致" }
    }
}
