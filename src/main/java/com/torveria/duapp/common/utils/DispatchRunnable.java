/*
 * A Runnable that performs one deferred action chosen by kind, casting obj to the type that action
 * needs. Kind 0 refreshes network state for a NetworkChangeHelper callback, and the default branch
 * dispatches a HawkMessenger task.
 */
package com.torveria.duapp.common.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.channel.HawkMessenger;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import player.control.PlayerListener;

public final class DispatchRunnable implements Runnable {

	public DispatchRunnable(Object obj,int kind) {
		this.kind = kind;
		this.obj = obj;
	}

	public final int kind;
	public final Object obj;

	@Override
    public final void run() {
		switch (kind){
			case 0:
				NetworkChangeHelper.ConnectivityCallback callback = (NetworkChangeHelper.ConnectivityCallback)obj;
				NetworkInfo activeNetwork;
				try {
					ConnectivityManager manager = callback.connectivityManager;
					activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
				} catch (Exception ignore){
					activeNetwork = null;
				}
				// The listener is called here only when there is no active network, and it
				// receives null. A present network is only recorded in lastNetworkInfo. A null
				// manager or a failing query counts as no network.
				if (activeNetwork == null) {
					callback.listener.invoke(null);
					NetworkChangeHelper.lastNetworkInfo = null;
				}else {
					NetworkChangeHelper.lastNetworkInfo = activeNetwork;
				}
				break;
			case 1:
				PlayerListener listener = ((DuVideoPlayer) obj).videoStateListener;
				break;
			default:
				((HawkMessenger.DispatchTask) obj).dispatch();
				break;
		}
	}
}
