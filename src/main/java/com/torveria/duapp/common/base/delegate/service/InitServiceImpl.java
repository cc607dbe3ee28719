/*
 * Routed initializer that hands setup to ModuleInitializer and tracks how far the local clock is
 * from the server's. setInitTime computes local minus server milliseconds. It pushes the offset to
 * the analytics factory when a forced refresh is flagged, or when the offset is large and has
 * moved noticeably. It always keeps the offset for getInitTime and the widget layer, and reports
 * offsets of five minutes or more.
 */
package com.torveria.duapp.common.base.delegate.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DewuAnalyzeTask;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.modules.router.service.IInitService;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;

import app.log2.AppLogger;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import initializer.ModuleInitializer;

/**
 * 主页初始化
 */
@Route(path = "/home/home/init")
public class InitServiceImpl implements IInitService {
    @Override
    public void init(Context context) {
        ModuleInitializer.init(this, context);
    }

    /**
     * Last computed offset in milliseconds; it stays 0 until a positive server time arrives.
     */
    public long serverTimeOffset = 0;

    @Override
    public void setInitTime(long serverTime) {
        // Non-positive server times are ignored, keeping the previous offset.
        if (serverTime <= 0)
            return;
        // Positive when the device clock is ahead. Example: local 1,000,000 and server 700,000
        // give 300,000 ms, exactly five minutes.
        long timeOffset = (System.currentTimeMillis() - serverTime);
        AppLogger.tag("setTimeOffset").info("timeOffset:" + timeOffset);
        if (DewuAnalyzeTask.isRefreshTimeOffSet) {
            //强制刷新
            PeldalioAnalyzeFactory.instance.timeOffset = timeOffset;
            PeldalioAnalyzeFactory.instance.registerCommonProperties(MapsKt.mapOf(new Pair<>("time_offset", timeOffset)));
        } else if (Math.abs(timeOffset) >= 5 * 60 * 1000 && Math.abs(timeOffset - serverTimeOffset) >= 60 * 1000) {
            PeldalioAnalyzeFactory.instance.timeOffset = timeOffset;
            PeldalioAnalyzeFactory.instance.registerCommonProperties(MapsKt.mapOf(new Pair<>("time_offset", timeOffset)));
        }
        // Stored whether or not analytics was updated, so the next comparison uses this value.
        serverTimeOffset = timeOffset;
        WidgetGlobal.serverTimeOffset = timeOffset;
        // Separate from the analytics update: every call whose offset is five minutes or more
        // sends a report.
        if (Math.abs(serverTimeOffset) >= 5 * 60 * 1000) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("duration", serverTimeOffset + "");
            BM.app().report("app_local_timeOffset_error", extra);
        }
    }

    @Override
    public long getInitTime() {
        return serverTimeOffset;
    }
}
