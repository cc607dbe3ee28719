package com.torveria.duapp.modules.rn.bundle.task

import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import raltavex.RaltaVexError

/**
 * 安装结果。
 */
internal sealed interface InstallResult {
    /**
     * 未开始安装。
     */
    object Idle : InstallResult

    /**
     * 安装失败。
     */
    data class Failure(
        val error: RaltaVexError
    ) : InstallResult

    /**
     * 安装成功。
     */
    data class Success(
        val installed: InstalledPackage,
        val changed: Boolean
    ) : InstallResult
}
