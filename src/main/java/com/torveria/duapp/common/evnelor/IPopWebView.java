package com.torveria.duapp.common.evnelor;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.common.evnelor.util.WebDialogDispatchHelper;

import webview.LegacyWebView;

public interface IPopWebView {
    @Nullable
    LegacyWebView getIJockeyMsgWebView();

    void setRemoveCallBack(@Nullable PopCallback popCallback);

    /**
     * Fraction of full opacity; PopWebView treats a negative value as "never forward touches".
     */
    void setTouchThreshold(double d);

    void setWebDialogDispatchEventHelper(@Nullable WebDialogDispatchHelper webDialogDispatchHelper);

    /**
     * Set to true once the page is ready to show; null while no page was started.
     */
    @Nullable
    MutableLiveData<Boolean> getReadyLiveData();
}
