/*
 * Runnable that carries out one of two deferred tasks, chosen by which constructor built it. The
 * list-component constructor sets kind 0, and run() then calls scheduleUpdate on that component.
 * The JSON constructor sets kind 1, and run() then looks up IIdentifyService through
 * ServiceLocator and starts identification.
 */
package com.torveria.duapp.hawk.render.components;

import android.app.Activity;

import app.router.ServiceLocator;

import com.torveria.duapp.libs.du_hawk.channels.HawkBusinessIdentifyChannel;
import com.torveria.duapp.modules.router.service.IIdentifyService;

import org.json.JSONObject;

// kind 0: 重新调度列表组件；kind 1: 调用鉴别服务
public final class DeferredAction implements Runnable {

    /**
     * Set only by the constructor, and it picks the branch in run(); any value other than 0 takes
     * the identify branch.
     */
    public final int kind;
    /**
     * Holds the list component for kind 0 or the JSONObject for kind 1, so the cast in run()
     * depends on kind matching.
     */
    public final Object target;

    public DeferredAction(HWRecyclerViewComponentInstance target) {
        kind = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((HWRecyclerViewComponentInstance) target).scheduleUpdate();
                return;
            default:
                ((JSONObject) target).optString("defaultDate");

                ServiceLocator.SingletonHolder.INSTANCE.getClass();
                ((IIdentifyService) ServiceLocator.getService(IIdentifyService.class)).startIdentify();

                return;
        }
    }

    public DeferredAction(JSONObject target, Activity activity, HawkBusinessIdentifyChannel channel, String value) {
        kind = 1;
        this.target = target;
    }
}
