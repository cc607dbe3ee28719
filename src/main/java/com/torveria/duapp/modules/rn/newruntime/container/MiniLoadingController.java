/*
 * Manages a page's loading view. It creates the view through the factory held in the static
 * MiniApi config, adds it to the given container, and routes the view's close and retry actions to
 * the two callbacks passed in. It also reports loading-status events as string maps through the
 * logger, tagged with the runtime info, and swallows any error from that reporting.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.content.Context;
import android.view.ViewGroup;

import com.torveria.duapp.modules.rn.MiniApi;
import com.torveria.duapp.modules.rn.SellerRnConfig;
import com.torveria.duapp.modules.rn.models.MiniOption;
import com.torveria.duapp.modules.rn.utils.SnapShotHelper;
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView;

import app.mini.MiniLoadingViewFactory;

import mini.loading.MiniLoadStateView;

import raltavex.MiniReporter2;
import raltavex.MiniRuntimeInfo;
import raltavex.RaltaVexEvent;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniLoadingController {
    public final boolean debugEnabled;
    @NotNull
    public final Context context;
    @NotNull
    public final ViewGroup container;
    @NotNull
    public final MiniOption option;
    /**
     * Runtime info attached to every reported event.
     */
    @NotNull
    public final MiniRuntimeInfo callbacks;
    @NotNull
    public final MiniReporter2 logger;
    @NotNull
    public final Function0<Unit> onClose;
    @NotNull
    public final Function0<Unit> onRetry;
    @NotNull
    public final String pageName;
    public final boolean flag;
    /**
     * Null until attachLoadingView runs; after that it holds the view the factory created.
     */
    @Nullable
    public MiniLoadStateView loadingView;
    public boolean loaded;
    public int retryCount;
    @Nullable
    public SnapShotHelper snapShotHelper;
    
    public MiniLoadingController(
        boolean debugEnabled,
        @NotNull Context context,
        @NotNull ViewGroup container,
        @NotNull MiniOption option,
        @NotNull MiniRuntimeInfo callbacks,
        @NotNull MiniReporter2 logger,
        @NotNull Function0<Unit> onClose,
        @NotNull Function0<Unit> onRetry,
        @NotNull String pageName,
        boolean flag
    ) {
        this.debugEnabled = debugEnabled;
        this.context = context;
        this.container = container;
        this.option = option;
        this.callbacks = callbacks;
        this.logger = logger;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.pageName = pageName;
        this.flag = flag;
    }

    /**
     * Each int becomes its decimal string. For example, (1, 0, 2) reports loading_style "1",
     * show_style "0" and loading_status "2", together with custom_log_type "rn_loading_status", as
     * one rn_custom_log event.
     */
    public final void reportLoadingStatus(int loadingStyle, int showStyle, int loadingStatus) {
        reportLog(MapsKt.mapOf(
            TuplesKt.to("custom_log_type", "rn_loading_status"),
            TuplesKt.to("loading_style", String.valueOf(loadingStyle)),
            TuplesKt.to("show_style", String.valueOf(showStyle)),
            TuplesKt.to("loading_status", String.valueOf(loadingStatus))
        ));
    }

    public final void reportLog(Map data) {
        // Any throwable from reporting is caught here, so a logging failure never reaches the
        // caller.
        try {
            this.logger.reportSession(new RaltaVexEvent(
                "rn_custom_log",
                null,
                null,
                this.callbacks,
                null,
                data
            ));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each call adds another view to the container and replaces the field with the newest view.
     */
    public final void attachLoadingView() {
        SellerRnConfig config = MiniApi.config;
        MiniLoadingViewFactory factory = config.loadingViewFactory;
        DefaultMiniLoadingView view = factory.createLoadingView(this.context, this.container, this.option);
        this.loadingView = view;
        this.container.addView(view);
        // The field is read back and null-checked before each listener is set, so close and retry
        // are wired only to a view that exists.
        MiniLoadStateView stateView = this.loadingView;
        if (stateView != null) {
            stateView.setOnCloseListener(this.onClose);
        }

        stateView = this.loadingView;
        if (stateView != null) {
            stateView.setOnRetryListener(this.onRetry);
        }

    }
}
