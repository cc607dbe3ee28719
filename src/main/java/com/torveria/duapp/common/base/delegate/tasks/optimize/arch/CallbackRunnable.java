package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.os.Handler;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadFactory;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.PreLoadEntry;
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker;

/**
 * The payload type must match type: NativeCryptoHookManager for 0, PreLoadEntry for 1, and a
 * String for any other value.
 */
public final class CallbackRunnable implements Runnable {

    public final int type;

    public final Object payload;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.payload = target;
    }

    @Override
    public final void run() {
        Object target = this.payload;
        switch (type) {
            case 0:
                ((NativeCryptoHookManager) target).unhookSafely();
                return;
            case 1: {
                PreLoadEntry entry = (PreLoadEntry) target;
                FLog.d("LoadFactory", "getLifeCycle   remove = " + entry.item);
                // Removes the entry from the shared preload request list; the entry is logged
                // first.
                LoadFactory.preLoadRequests.queue.remove(entry);
                return;
            }
            default: {
                Handler handler = CustomerServiceBroker.mainHandler;
                // Any other type completes the pending customer-service request named by the
                // payload with a timeout message.
                CustomerServiceBroker
                    .completePending(null, (String) target, "客服请求超时，请重试");
                return;
            }
        }
    }
}
