/*
 * Adapts the shared HTTP fetch client to the config center: requests run on the given executor,
 * and createClient hands back the OkHttpClient held by the FetchConfig's ConfigCenterConfig.
 */
package com.torveria.duapp.libs.configcenter.job;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;

import app.netconfig.ConfigHttpClient;

public final class ClientFetchTask extends ConfigHttpClient
{
    public final FetchConfig fetchConfig;

    public ClientFetchTask(FetchConfig fetchConfig, ThreadPoolExecutor executor)
    {
        super(executor);
        this.fetchConfig = fetchConfig;
    }

    @Override
    public final synchronized OkHttpClient createClient() throws InterruptedException
    {
        return fetchConfig.config.getOkHttpClient();
    }
}
