package com.torveria.duapp.generated

import app.channel.BinaryMessenger
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.du_hawk.channels.ABTestChannel
import com.torveria.duapp.libs.du_hawk.channels.BusinessChannel
import com.torveria.duapp.libs.du_hawk.channels.DeviceInfoChannel
import com.torveria.duapp.libs.du_hawk.channels.DialogChannel
import com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel
import com.torveria.duapp.libs.du_hawk.channels.HawkClipboard
import com.torveria.duapp.libs.du_hawk.channels.HawkNetChannel
import com.torveria.duapp.libs.du_hawk.channels.LoadingChannel
import com.torveria.duapp.libs.du_hawk.channels.HawkLoginChannel
import com.torveria.duapp.libs.du_hawk.channels.MallChannel
import com.torveria.duapp.libs.du_hawk.channels.ReportChannel
import com.torveria.duapp.libs.du_hawk.channels.RouterChannel
import com.torveria.duapp.libs.du_hawk.channels.ScreenshotChannel
import com.torveria.duapp.libs.du_hawk.channels.ShareChannel
import com.torveria.duapp.libs.du_hawk.channels.ToastChannel
import com.torveria.duapp.libs.du_hawk.channels.TranslateChannel
import com.torveria.duapp.libs.du_hawk.channels.VibrationChannel

/**
 * Hawk SDK 渠道注册表（自动生成）
 *
 * 映射 channelName → channel 构造函数
 * 构造函数签名固定：(BinaryMessenger, HawkContext) -> Any
 */
object HawkChannelRegistry {

    /**
     * Key: channelName
     * Value: 接收 (messenger, ctx) 返回 channel 实例的构造函数
     */
    @JvmField
    val constructors: Map<String, (BinaryMessenger, HawkContext) -> Any> = mapOf(
        "ab" to { messenger: BinaryMessenger, ctx: HawkContext -> ABTestChannel(messenger, ctx) },
        "business" to { messenger: BinaryMessenger, ctx: HawkContext -> BusinessChannel(messenger, ctx) },
        "business_identify" to { messenger: BinaryMessenger, ctx: HawkContext -> HawkBusinessIdentifyChannel(messenger, ctx) },
        "clipboard" to { messenger: BinaryMessenger, ctx: HawkContext -> HawkClipboard(messenger, ctx) },
        "dialog" to { messenger: BinaryMessenger, ctx: HawkContext -> DialogChannel(messenger, ctx) },
        "loading" to { messenger: BinaryMessenger, ctx: HawkContext -> LoadingChannel(messenger, ctx) },
        "login" to { messenger: BinaryMessenger, ctx: HawkContext -> HawkLoginChannel(messenger, ctx) },
        "mall" to { messenger: BinaryMessenger, ctx: HawkContext -> MallChannel(messenger, ctx) },
        "net" to { messenger: BinaryMessenger, ctx: HawkContext -> HawkNetChannel(messenger, ctx) },
        "device_info" to { messenger: BinaryMessenger, ctx: HawkContext -> DeviceInfoChannel(messenger, ctx) },
        "report" to { messenger: BinaryMessenger, ctx: HawkContext -> ReportChannel(messenger, ctx) },
        "router" to { messenger: BinaryMessenger, ctx: HawkContext -> RouterChannel(messenger, ctx) },
        "screenshot" to { messenger: BinaryMessenger, ctx: HawkContext -> ScreenshotChannel(messenger, ctx) },
        "share" to { messenger: BinaryMessenger, ctx: HawkContext -> ShareChannel(messenger, ctx) },
        "toast" to { messenger: BinaryMessenger, ctx: HawkContext -> ToastChannel(messenger, ctx) },
        "translate" to { messenger: BinaryMessenger, ctx: HawkContext -> TranslateChannel(messenger, ctx) },
        "vibration" to { messenger: BinaryMessenger, ctx: HawkContext -> VibrationChannel(messenger, ctx) },
    )
}
