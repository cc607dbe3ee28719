package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import kotlin.Lazy;

public final class LoadFactoryWarmupTask implements Runnable {
    @Override
    public final void run() {
        // reading the field makes sure LoadFactory is initialized
        Lazy<LoadFactory> instance = LoadFactory.instance;
        // This runs after the field read, so signalLoad acts on an initialized LoadFactory.
        LoadFactory.LoadNotifier.signalLoad();
    }
}
