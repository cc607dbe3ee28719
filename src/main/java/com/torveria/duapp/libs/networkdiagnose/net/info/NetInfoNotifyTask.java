/*
 * Runnable for an AndroidMNetInfoManager that passes the stored previous and new NetworkInfo to
 * each of the owner's listeners, in the order the listener collection iterates when run executes.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

public final class NetInfoNotifyTask implements Runnable {
    public final AndroidMNetInfoManager owner;
    public final INetInfoManager.NetworkInfo fromInfo;
    public final INetInfoManager.NetworkInfo toInfo;

    public NetInfoNotifyTask(AndroidMNetInfoManager owner, INetInfoManager.NetworkInfo fromInfo, INetInfoManager.NetworkInfo toInfo) {
        this.owner = owner;
        this.fromInfo = fromInfo;
        this.toInfo = toInfo;
    }

    public final void run() {
        for (INetInfoManager.NetworkChangeListener listener : this.owner.listeners) {
            listener.onNetworkChanged(this.fromInfo, this.toInfo);
        }
    }
}
