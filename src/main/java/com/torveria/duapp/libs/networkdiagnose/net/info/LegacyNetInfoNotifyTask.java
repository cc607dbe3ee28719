/*
 * A Runnable that delivers one network change, the previous and the new NetworkInfo, to every
 * listener registered on an AndroidLNetInfoManager; either info may be null.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegacyNetInfoNotifyTask implements Runnable {

    @NotNull
    public final AndroidLNetInfoManager owner;
    @Nullable
    public final INetInfoManager.NetworkInfo fromInfo;
    @Nullable
    public final INetInfoManager.NetworkInfo toInfo;

    public LegacyNetInfoNotifyTask(@NotNull AndroidLNetInfoManager owner, @Nullable INetInfoManager.NetworkInfo fromInfo, @Nullable INetInfoManager.NetworkInfo toInfo) {
        this.owner = owner;
        this.fromInfo = fromInfo;
        this.toInfo = toInfo;
    }

    @Override
    public final void run() {
        // The owner's listener collection is read when the task runs, not when it is created, so
        // listeners registered in between are notified as well.
        for (INetInfoManager.NetworkChangeListener listener : this.owner.listeners) {
            listener.onNetworkChanged(this.fromInfo, this.toInfo);
        }
    }
}
