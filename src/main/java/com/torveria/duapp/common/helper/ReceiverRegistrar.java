/*
 * Registers the given receiver and filter on an UpdateService through the registerReceiver
 * overload that also takes an export flag.
 */
package com.torveria.duapp.common.helper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Receiver注册帮助类
 */
public final class ReceiverRegistrar {

    public static void registerReceiver(UpdateService updateService,
                                        BroadcastReceiver receiver,
                                        IntentFilter filter) {
        // 4 = Context.RECEIVER_NOT_EXPORTED
        updateService.registerReceiver(receiver, filter, 4);

    }
}
