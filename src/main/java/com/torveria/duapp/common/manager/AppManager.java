package com.torveria.duapp.common.manager;

/**
 * The app manager; the merchant centre's order items (v2) fetch it when they show a type-1 order.
 */
public final class AppManager {
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }
}
