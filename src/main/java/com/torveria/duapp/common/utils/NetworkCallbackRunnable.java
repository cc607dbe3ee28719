/*
 * A Runnable that, by kind, either delivers a NetworkInfo to a connectivity callback's listener or
 * runs a wrapped Runnable only while its View is still alive.
 */
package com.torveria.duapp.common.utils;

import android.net.NetworkInfo;
import android.view.View;

import com.torveria.duapp.common.extension.ViewAliveKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkCallbackRunnable implements Runnable {

	public NetworkCallbackRunnable(int kind, Object obj1, Object obj2) {
		this.kind = kind;
		this.obj1 = obj1;
		this.obj2 = obj2;
	}

	public final int kind;
	public final Object obj1;
	public final Object obj2;

	@Override
    public final void run() {
		switch (kind){
			case 0:
				Function1<NetworkInfo, Unit> stone = ((NetworkChangeHelper.ConnectivityCallback)obj1).listener;
				NetworkInfo info = (NetworkInfo)obj2;
				// The listener runs before lastNetworkInfo is updated, so during the call the
				// shared field still holds the previous value.
				stone.invoke(info);
				NetworkChangeHelper.lastNetworkInfo = info;
				break;
			default:
				if (ViewAliveKt.isViewAlive((View)obj1)) {
					((Runnable) obj2).run();
				}
				break;
		}
	}
}
