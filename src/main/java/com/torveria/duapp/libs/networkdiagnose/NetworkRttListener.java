/*
 * Callback through which an EventListenerFactory is handed over on each RTT change.
 */
package com.torveria.duapp.libs.networkdiagnose;

import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.EventListenerFactory;

public interface NetworkRttListener {
    void onRttChanged(EventListenerFactory eventListenerFactory);
}
