/*
 * Answers a Jockey web request by broadcasting a new CouponSuccessEvent on the default EventBus,
 * then returns the incoming map as the reply.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;

import com.torveria.duapp.common.evnelor.model.CouponSuccessEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class CouponSuccessHandler2 implements JockeyRequestHandler {

    @Override
    public final Map handleRequest(Context context, Map param) {
        EventBus.getDefault().post(new CouponSuccessEvent());
        return param;
    }

}
