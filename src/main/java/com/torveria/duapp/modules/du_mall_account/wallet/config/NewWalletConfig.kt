/*
 * Parcelable wallet page settings that switch request behaviour on or off and hold its timing
 * intervals; DEFAULT turns every switch off with zero intervals.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewWalletConfig(
        val enable: Boolean, // 是否启用
        val interval: Long, // 间隔
        val delayRequestInterval: Long, // 延迟请求执行间隔
        val delayRequestEnable: Boolean, // 是否延迟请求
        val detectHasFetchMainDataEnable: Boolean, // 检测是否已经完成了MainData的请求
        val detectHasFetchMainDataInterval: Long, // 检测是否已经完成了MainData的请求 时间间隔
        val defaultDateEnable: Boolean // 加载默认数据
) : Parcelable {

    /**
     * Only interval is validated: 0 or a negative value returns false, so DEFAULT never passes.
     */
    fun checkConfig(): Boolean {
        return interval > 0
    }

    companion object {

        @JvmField val DEFAULT = NewWalletConfig(
                enable = false,
                interval = 0,
                delayRequestInterval = 0,
                delayRequestEnable = false,
                detectHasFetchMainDataEnable = false,
                detectHasFetchMainDataInterval = 0,
                defaultDateEnable = false
        )

    }


}
