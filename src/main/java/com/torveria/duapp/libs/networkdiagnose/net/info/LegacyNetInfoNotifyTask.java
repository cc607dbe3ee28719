package com.torveria.duapp.libs.networkdiagnose.net.info;

import org.jetbrains.annotations.NotNull;

/**
 * Passes one network change to every listener of owner, in iteration order. A listener that throws
 * stops delivery to the rest.
 */
public final class LegacyNetInfoNotifyTask implements Runnable {

    @NotNull
    public final AndroidLNetInfoManager owner;
    @NotNull
    public final INetInfoManager.NetworkInfo fromInfo;
    @NotNull
    public final INetInfoManager.NetworkInfo toInfo;

    public LegacyNetInfoNotifyTask(@NotNull AndroidLNetInfoManager owner, @NotNull INetInfoManager.NetworkInfo fromInfo, @NotNull INetInfoManager.NetworkInfo toInfo) {
        this.owner = owner;
        this.fromInfo = fromInfo;
        this.toInfo = toInfo;
    }

    @Override
    public final void run() {
        for (INetInfoManager.NetworkChangeListener listener : this.owner.listeners) {
            listener.onNetworkChanged(this.fromInfo, this.toInfo);
        }
    }
}
