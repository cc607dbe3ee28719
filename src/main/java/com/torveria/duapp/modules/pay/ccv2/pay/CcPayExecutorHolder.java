/*
 * Keeps the activity and the cashier view model next to an executor registry built from the same
 * pair. Every executor therefore shares the holder's activity and view model.
 */
package com.torveria.duapp.modules.pay.ccv2.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 支付执行器持有者，创建并持有 {@link CcPayExecutorRegistry}。
 */
public final class CcPayExecutorHolder {
    @NotNull
    public final AppCompatActivity activity;
    @NotNull
    public final CcViewModel viewModel;
    /**
     * 底层执行器注册表，持有所有 {@link CcPayExecutor} 实例。
     */
    @NotNull
    public final CcPayExecutorRegistry registry;
    public CcPayExecutorHolder(@NotNull AppCompatActivity activity, @NotNull CcViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        // Building the registry here creates all of its executors at once, when the holder is
        // constructed.
        registry = new CcPayExecutorRegistry(activity, viewModel);
    }
}
