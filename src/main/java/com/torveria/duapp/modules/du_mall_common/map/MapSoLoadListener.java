/*
 * Bridges a native library load reported through FenririaListener to a suspended coroutine:
 * success resumes the stored continuation with true, failure with false. On success, unless
 * silent, it logs and reports the time elapsed since startTime; on failure it always reports the
 * error together with the scene label.
 */
package com.torveria.duapp.modules.du_mall_common.map;

import android.os.SystemClock;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.fenriria.listener.FenririaListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuation;

import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class MapSoLoadListener extends FenririaListener {

    public final String scene = "定位地址页";

    public final boolean silent;

    /**
     * Compared against SystemClock.elapsedRealtime, so it must come from that same clock to give a
     * meaningful duration.
     */
    public final long startTime;

    public final CancellableContinuation<Boolean> continuation;

    public MapSoLoadListener(boolean silent, long startTime, ResumeOnceContinuation continuation) {
        this.silent = silent;
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(@Nullable List<String> successSo, @Nullable List<FenririaEntry> successResource) {
        MapResourceHelper.logMessage("加载 so 成功");
        // 此处打印一下打点时间
        if (!silent) {
            // Example: startTime 1000 and a current time of 1350 give 350, logged as "load so
            // spend: 350ms" and reported as the string "350".
            long spendTime = SystemClock.elapsedRealtime() - startTime;
            String message = "load so spend: " + spendTime + "ms";
            AppLogger.tag("MapResBmHelper").error(message);
            BM.mall().reportEvent("mall_map_so_load_time", MapsKt.mapOf(
                    TuplesKt.to("type", "so"),
                    TuplesKt.to("spendTime", String.valueOf(spendTime))
            ));
        }
        Boolean b = true;
        continuation.resumeWith(b);
    }

    @Override
    public final void onError(@Nullable String errorMsg) {
        MapResourceHelper.logMessage("加载 so 失败");
        BM.mall().reportEvent("mall_map_so_load_error", MapsKt.mapOf(
                TuplesKt.to("errorMsg", errorMsg != null ? errorMsg : ""),
                TuplesKt.to("scene", scene),
                TuplesKt.to("type", String.valueOf(1))
        ));
        Boolean b = false;
        continuation.resumeWith(b);
    }
}
