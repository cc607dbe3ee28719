/*
 * Handles the "receiveSuccess" message by posting a new CouponSuccessEvent on the default
 * EventDispatcher, whatever the map holds, and returns the map unchanged.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import events.EventDispatcher;

import com.torveria.duapp.common.evnelor.model.CouponSuccessEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class CouponSuccessHandler implements JockeyRequestHandler {
    @Override
    public final Map handleRequest(Context context, Map map) {
        int defaultState = PopWebView.DEFAULT_STATE;
        EventDispatcher.getDefault().post(new CouponSuccessEvent());
        return map;
    }
}
