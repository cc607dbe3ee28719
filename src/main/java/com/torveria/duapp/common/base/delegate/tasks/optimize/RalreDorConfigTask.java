package com.torveria.duapp.common.base.delegate.tasks.optimize;

import com.torveria.duapp.common.base.delegate.ralredor.RalreDorFacade;
import com.torveria.duapp.common.helper.DuThreadPool;

import api.model.RestClient;
import app.netconfig.ConfigListenerHolder;

import java.util.concurrent.TimeUnit;

public final class RalreDorConfigTask implements ConfigListenerHolder.ConfigListener {

    @Override
    public final void onUpdate() {
        // If RestClient is not ready yet, the request is retried once after 3000 ms instead of
        // being sent now.
        if (RestClient.getInstance().initialized) {
            RalreDorFacade.doRequestModuleConfig("merge_host");
        } else {
            DuThreadPool.scheduleTask(new RalreDorDelayedTask(), 3000L,
                    TimeUnit.MILLISECONDS);
        }
    }
}
