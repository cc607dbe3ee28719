package com.torvivia.sdk.report

import kotlinx.parcelize.Parcelize

/**
 * 业务场景事件锚点监控
 *
 * @param section 锚点名称
 */
@Parcelize
class ReportBM @JvmOverloads constructor(
        val section: String,
        val throwable: Throwable? = null
) : ReportPoint()
