/*
 * Holds the network status subject, which starts at UNAVAILABLE and replays the latest value.
 */
package com.torvivia.sdk.client.observable

import com.torvivia.sdk.entity.NetworkStatus
import io.reactivex.subjects.BehaviorSubject

internal object SystemEmitter {
    val mNetworkSubject by lazy { BehaviorSubject.createDefault(NetworkStatus.UNAVAILABLE) }
}
