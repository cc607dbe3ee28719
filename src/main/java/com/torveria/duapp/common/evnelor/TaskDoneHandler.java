/*
 * Handles the "taskDone" message by looking up INewbieService through ServiceLocator and calling
 * showNewbieGuide, whatever the map holds, then returns the map unchanged.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import app.router.ServiceLocator;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.router.service.INewbieService;

import java.util.Map;

public final class TaskDoneHandler implements JockeyRequestHandler {
    @Override
    public final Map handleRequest(Context context, Map map) {
        int defaultState = PopWebView.DEFAULT_STATE;
        String.valueOf(map.get("taskType"));
        String.valueOf(map.get("taskId"));
        ServiceLocator.Holder.INSTANCE.getClass();
        ((INewbieService) ServiceLocator.getService(INewbieService.class)).showNewbieGuide();
        return map;
    }
}
