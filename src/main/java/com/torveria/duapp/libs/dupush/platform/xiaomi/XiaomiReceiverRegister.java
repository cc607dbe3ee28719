/*
 * Registers the Xiaomi ping receiver at runtime with an explicit exported flag, which Android 14
 * targets require for such receivers.
 */
package com.torveria.duapp.libs.dupush.platform.xiaomi;

import android.content.Context;
import android.content.IntentFilter;

import com.xiaomi.push.service.receivers.PingReceiver;

/**
 * 动态注册 receiver 时显式声明导出标志
 */
public final class XiaomiReceiverRegister {
    public static void registerPingReceiver(Context context, PingReceiver receiver, IntentFilter intentFilter)
    {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
