/*
 * Jockey handler that, when the web page calls it, asks the INewbieService found through
 * ServiceLocator to show its newbie guide and replies with the same request map.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import app.router.ServiceLocator;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.router.service.INewbieService;

import java.util.Map;

/**
 * description: 新手提供绑定webView的方法
 */
public final class NewbieTaskHandler implements JockeyRequestHandler {

    @Override
    public final Map handleRequest(Context context, final Map param) {
        // String.valueOf turns a missing key into the text "null" rather than a null reference.
        String taskType = String.valueOf(param.get("taskType"));
        String taskId = String.valueOf(param.get("taskId"));
        ((INewbieService) ServiceLocator.getService(INewbieService.class)).showNewbieGuide();
        return param;
    }

}
