package com.torveria.duapp.common.manager;

/**
 * The app's switch manager; the merchant centre's order items fetch it when they show a type-1
 * order.
 */
public final class SwitchManager {
    private static final SwitchManager instance = new SwitchManager();

    private SwitchManager() {
    }

    public static SwitchManager getInstance() {
        return instance;
    }
}
