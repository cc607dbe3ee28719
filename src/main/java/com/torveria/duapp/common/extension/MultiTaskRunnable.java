/*
 * A Runnable that carries one target object and a taskType code, which picks one of four unrelated
 * jobs for run(). The jobs are: detaching a view from its lifecycle, running a UDP DNS reader
 * loop, changing a bid view's visibility, or reporting a failed upload. Each branch casts target,
 * so its type must match the code.
 */
package com.torveria.duapp.common.extension;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.dns.udp.DnsPacketDecoder;
import com.torveria.duapp.libs.dns.udp.UDnsCore;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidDataCallBackV3;

import java.net.DatagramPacket;
import java.net.ProtocolException;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;

    public MultiTaskRunnable(Object obj, int taskType) {
        this.taskType = taskType;
        this.target = obj;
    }

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        Lifecycle lifecycle;
        switch (this.taskType) {
            case 0:
                // Stop the view from observing its lifecycle owner
                View target = (View) this.target;
                // With no owner or no lifecycle there is nothing to remove, so the task just
                // returns. The view must itself be a LifecycleObserver, or the cast fails.
                LifecycleOwner lifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(target);
                if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
                    lifecycle.removeObserver((LifecycleObserver) target);
                    return;
                }
                return;
            case 1:
                // Read UDP DNS responses while the core is running
                UDnsCore core = (UDnsCore) this.target;
                UDnsCore.log("Reader start");
                DatagramPacket datagramPacket = null;
                try {
                    // The loop blocks in receive(). It ends only when running is false at the
                    // check between packets, or when an exception escapes. The buffer is 1500
                    // bytes when logging is on and 512 otherwise; DatagramPacket truncates any
                    // longer datagram to the buffer size.
                    while (core.running) {
                        if (UDnsCore.logEnabled) {
                            datagramPacket = new DatagramPacket(new byte[1500], 1500);
                        } else {
                            datagramPacket = new DatagramPacket(new byte[512], 512);
                        }
                        core.socket.receive(datagramPacket);
                        DnsPacketDecoder.DnsMessage response = DnsPacketDecoder.parse(datagramPacket);
                        if (response.rcode != 0) {
                            UDnsCore.log("udns error. record=" + response);
                        }
                        int rcode = response.rcode;
                        // Response codes 0 and 3 go on to onResponse. Any other code was already
                        // logged above and is raised as ProtocolException, which ends the loop.
                        if (rcode != 0 && rcode != 3) {
                            throw new ProtocolException("udns error. rcode=" + response.rcode + ", server="
                                    + datagramPacket.getSocketAddress());
                        }
                        core.onResponse(response);
                        UDnsCore.log("UDnsCore receive " + datagramPacket.getLength() + " from "
                                + datagramPacket.getSocketAddress());
                    }
                } catch (Exception e) {
                    // Only a failure while the core is still running shuts it down, passing the
                    // cause and the last packet. An exception after running was cleared just ends
                    // the reader.
                    if (core.running) {
                        core.shutdown(e, datagramPacket);
                    }
                }
                UDnsCore.log("Reader End");
                return;
            case 2:
                ((BidDataCallBackV3) this.target).binding.view.setVisibility(0);
                return;
            default:
                // Shows the same failure text as a toast and in a message dialog. The target must
                // be a Context.
                ToastUtils.showToast("上传失败");
                CommonDialogs.showMessageDialog((Context) this.target, "上传失败", true);
                return;
        }
    }
}
