package com.torveria.duapp.common.base.delegate.tasks.optimize;

import com.torveria.duapp.common.base.delegate.ralredor.RalreDorFacade;

import api.model.RestClient;

public final class RalreDorDelayedTask implements Runnable {

    @Override
    public final void run() {
        // Only one retry is made: if the client is still not initialized, the request is dropped.
        if (RestClient.getInstance().initialized) {
            RalreDorFacade.doRequestModuleConfig("merge_host");
        }
    }
}
