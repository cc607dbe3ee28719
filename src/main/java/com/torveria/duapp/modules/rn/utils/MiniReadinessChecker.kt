package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniKey
import java.util.concurrent.ConcurrentHashMap

/**
 * Mini 加载完成检查器
 *
 * 统一管理小程序加载完成的检查逻辑，支持独立开关
 */
object MiniReadinessChecker {

    /**
     * 是否启用加载完成检查
     * 默认关闭，可动态修改
     */
    @JvmField
    var closeEvtEnabled: Boolean = false

    /**
     * 调试模式
     */
    @JvmField
    var debug: Boolean = false

    /**
     * 需要检查加载状态的小程序白名单
     * 只有在此白名单中的小程序会进行版本检查
     */
    @JvmField
    val checkedMiniIds = arrayListOf(
        "DuCommunityRN",
        "mini_95fen",
        "DuTMerchantModuleRN",
        "DuMerchantBasicRN",
        "DuMerchantOrderRN",
        "DuMerchantBidRN",
        "DuMerchantDepositRN"
    )

    @JvmField
    val miniKeys: ArrayList<MiniKey> = ArrayList()

    /**
     * 已加载的版本集合
     * Key: miniId + version (唯一标识某个 bundle 版本)
     */
    @JvmField
    val loadedVersions = ConcurrentHashMap<String, Boolean>()

    /**
     * 检查小程序版本是否已加载完成
     *
     * @param key MiniKey 包含 miniId 和 version
     * @return true 表示已加载完成，false 表示正在加载中
     */
    @JvmStatic
    fun isReady(key: MiniKey): Boolean {
        // 开关关闭时，视为始终就绪
        if (!closeEvtEnabled) {
            return true;
        }

        val miniId = key.miniId
        // 不在白名单中的小程序直接返回就绪
        if (!checkedMiniIds.contains(miniId)) {
            return true;
        }
        val version = key.version
        // The key is the id followed directly by the version, e.g. "mini_95fen" and "1.2.0" give
        // "mini_95fen1.2.0".
        val versionKey = "$miniId$version"
        // A missing entry counts the same as false: not ready.
        val result = loadedVersions[versionKey] == true

        if (!result) {
            return false;
        }

        return true
    }
}
