/*
 * Sets up the client component. getService hands out one shared Service instance kept in
 * ServiceFactory's map. initialize checks the Context, touches the IMClientRegistry singleton and
 * picks one network listener from the connect option. It then starts that listener and publishes
 * the resulting ProviderContext through ProviderHolder.instance.
 */
package com.torvivia.sdk.client;

import android.content.Context;

import com.torvivia.sdk.client.provider.NetworkListener;
import com.torvivia.sdk.client.provider.NetworkProvider;
import com.torvivia.sdk.client.provider.NetworkProvider2;
import com.torvivia.sdk.client.provider.ProviderContext;
import com.torvivia.sdk.client.provider.ProviderHolder;

import app.imclient.ConnectOption;

import service.FallbackService;
import service.FallbackServiceImpl;
import service.Service;
import service.ServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 组件入口类
 */
public final class ClientInitializer {


    public static Object getService() {
        // Locking on the factory makes the read and store below atomic for callers that lock the
        // same factory, so concurrent first calls end with one stored instance.
        ServiceFactory factory = ServiceFactory.instance.getValue();
        Object service;
        synchronized (factory) {
            String key = Service.class.getSimpleName();
            // The key is the simple name, e.g. "Service"; a null here means no instance has been
            // stored under it yet.
            Object cached = ((ConcurrentHashMap) factory.services.getValue()).get(key);
            // Reuse a cached instance, otherwise store a new implementation under the simple class name.
            if (Service.class.isAssignableFrom(Service.class)) {
                ((ConcurrentHashMap) factory.services.getValue()).put(key, cached == null ? new ServiceImpl() : cached);
            } else {
                if (!Service.class.isAssignableFrom(FallbackService.class)) {
                    throw new IllegalArgumentException(String.valueOf(Service.class) + " not found");
                }
                ((ConcurrentHashMap) factory.services.getValue()).put(key, new FallbackServiceImpl());
            }
            // Reading back from the map returns whichever instance is now stored under the key.
            service = ((ConcurrentHashMap) factory.services.getValue()).get(key);
        }
        return service;
    }


    public static void initialize(@Nullable Context context, @NotNull ConnectOption connectOption) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null !!!");
        }

        // The registry is obtained before the option check, so it is touched even when setup stops
        // early.
        IMClientRegistry.Companion.getInstance();

        // An incomplete option starts no listener and leaves ProviderHolder.instance unchanged.
        if (connectOption.isIncomplete()) {
            return;
        }

        List<NetworkListener> providers = new ArrayList<>();

        if (connectOption.useNetwork2) {
            providers.add(new NetworkProvider2());
        } else {
            providers.add(new NetworkProvider());
        }


        ProviderContext instance = new ProviderContext(context);

        instance.providers = providers;

        // Start all network listeners.
        for (NetworkListener provider : providers) {
            provider.start(instance.context);
        }

        // This is set only after every start call returns; if one throws, the holder keeps its
        // earlier value.
        ProviderHolder.instance = instance;
    }

}
