/*
 * A Runnable that carries an int selector, an Object payload and a Serializable value, and does
 * one of three jobs when run. Type 0 treats the payload as a component class and the value as a
 * map key. It records which lifecycle methods ComponentConfigManager reports for that class,
 * stores them in the shared config map, and persists the whole map as JSON. Type 1 hands its
 * payload and value to StorageService.c. Every other type delivers a String result to an
 * ImageProcessCallback. The fields are final and set once in the constructor, so a task always
 * runs the job it was built with.
 */
package com.torveria.duapp.libs.du_component.base;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.imageprocess.ImageProcessImpl;
import com.torveria.imageprocess.listener.ImageProcessCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;

import org.vosk.android.StorageService;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or anything else, which falls to the image-process default.
     */
    public final int taskType;
    public final Object payload;
    public final Serializable data;

    public BackgroundTask(Object payload, Serializable data, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        Serializable data = this.data;
        Object payload = this.payload;
        switch (taskType) {
            case 0: {
                // Collects the ordinals of the lifecycle methods configured for the component class
                // and persists the whole config map as JSON.
                Lazy configSwitch = ComponentConfigManager.useConfigFlag;
                // Entries are ComponentMethod ordinals as strings, so reordering its constants
                // changes the meaning of configs that are already saved.
                ArrayList<String> methods = new ArrayList<>();
                // Type 0 requires a Class payload and a String value; other types cause
                // ClassCastException at the casts.
                Class componentClass = (Class) payload;
                // The checks run in a fixed order, OnCreate through OnDestroyView, so the list
                // follows that order. A class that has only OnResume and OnDestroy yields a
                // two-entry list: OnResume's ordinal, then OnDestroy's.
                ComponentMethod method = ComponentMethod.OnCreate;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnStart;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnResume;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnPause;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnStop;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnDestroy;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnCreateView;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                method = ComponentMethod.OnDestroyView;
                if (ComponentConfigManager.hasLifecycleMethod(componentClass, method)) {
                    methods.add(String.valueOf(method.ordinal()));
                }
                // put replaces any earlier list for the same key; a null key throws, because
                // ConcurrentHashMap rejects null keys.
                Lazy configMap = ComponentConfigManager.configMap;
                ((ConcurrentHashMap) configMap.getValue()).put((String) data, methods);
                // The whole map is serialized each time, not just this entry, so the saved JSON
                // includes every key put so far. It goes to MmkvUtils together with the
                // community_component_config_content string.
                MmkvUtils.put(GsonHelper.toJson((ConcurrentHashMap) configMap.getValue()),
                        "community_component_config_content", null);
                break;
            }
            case 1:
                // The payload is cast to StorageService.Callback and the value to IOException; a
                // task built with other types fails at these casts.
                StorageService.c((StorageService.Callback) payload, (IOException) data);
                break;
            default:
                // Reached by any taskType other than 0 or 1, such as 2 or -1; the payload must be
                // an ImageProcessCallback and the value a String.
                ImageProcessImpl.deliverResult((ImageProcessCallback) payload, (String) data);
                break;
        }
    }
}
