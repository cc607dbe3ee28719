/*
 * Receives HA events: availability, region and URL changes, postponed IPs and errors. Every hook
 * except onError defaults to doing nothing, so subclasses override only what they need.
 */
package com.torveria.msha;

import androidx.annotation.Nullable;

import com.torveria.msha.entity.RegionIpConfig;

public abstract class HaCallback {
    /**
     * The callback HaManager starts with, until another is assigned.
     */
    public static final HaCallback DEFAULT_LISTENER = new HaCallback() {
        @Override
        public void onError(String where, Exception e) {
            if (HaDebug.DEBUG) {

            }

            // Turns HA off, which notifies onAvailabilityChanged if HA was on, and then rethrows
            // the error wrapped in a RuntimeException to the code that reported it.
            HaManager.getInstance().setAvailable(false);
            throw new RuntimeException(e);
        }
    };

    public void onAvailabilityChanged(boolean isAvailable) {
    }

    public void onNoAvailableIp(String host) {
    }

    @SuppressWarnings("unused")
    public void onRegionIpChanged(@Nullable RegionIpConfig oldResp, String ar, String rr) {
    }

    public void onRegionNotFound(String host, String s) {

    }

    public void onRegionSwitched(String oldRegionName, String newRegionName) {

    }

    public void onRouterMissing(String host) {
    }

    public void onUrlAdded(String host, String path) {

    }

    public void onUrlRemoved(String host, String path) {

    }

    /**
     * @param cycle 延期周期
     * @param s     描述
     */
    public void onIpPostponed(int cycle, String host, String ip, String s) {
    }

    /**
     * 捕获异常
     */
    public abstract void onError(String where, Exception e);
}
