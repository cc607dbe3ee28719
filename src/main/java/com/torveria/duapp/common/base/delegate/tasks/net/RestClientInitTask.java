package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import api.model.RestClient;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Sets up the request client for the app: its context (the connection-health listener of the API
 * client reads it), the API client and the Retrofits that callers read as fields (the RN bundle
 * updater's legacy one, the mini bridge's Java one), and marks it initialized.
 */
public final class RestClientInitTask extends TaskBootstrap {

    public RestClientInitTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        RestClient client = RestClient.getInstance();
        client.context = instance;
        client.getApiClient();
        client.getLegacyRetrofit();
        if (client.javaRetrofit == null) {
            client.javaRetrofit = client.createJavaRetrofit();
        }
        client.initialized = true;
    }
}
