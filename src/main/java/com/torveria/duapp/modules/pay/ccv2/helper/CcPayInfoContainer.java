/*
 * Pairs a host ViewGroup with a CcPayInfoView that is created from the given activity at
 * construction. The view is created here but is not added to the container.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.pay.ccv2.view.CcPayInfoView;

import org.jetbrains.annotations.NotNull;

/**
 * 持有收银台的 {@link CcPayInfoView} 以及其所在的 {@link ViewGroup}。
 */
public final class CcPayInfoContainer {
    @NotNull
    public final ViewGroup container;
    @NotNull
    public final CcPayInfoView payInfoView;
    public CcPayInfoContainer(@NotNull FragmentActivity activity, @NotNull ViewGroup container) {
        this.container = container;
        payInfoView = new CcPayInfoView(activity);
    }
}
