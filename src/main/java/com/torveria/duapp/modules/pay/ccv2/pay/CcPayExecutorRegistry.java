/*
 * At construction, builds one list of ten pay executors covering the cashier's pay channels. Each
 * executor gets the same activity and view model. The order of the add calls fixes the list order,
 * so any code that walks the list meets the executors in exactly this sequence.
 */
package com.torveria.duapp.modules.pay.ccv2.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 支付执行器注册表。
 * <p>
 * 在创建时按固定顺序注册收银台的全部 {@link CcPayExecutor}。
 */
public final class CcPayExecutorRegistry {
    @NotNull
    public final AppCompatActivity activity;
    @NotNull
    public final CcViewModel viewModel;
    /**
     * 收银台当前已注册的全部支付执行器。
     */
    @NotNull
    public final ArrayList<CcPayExecutor> executors;

    public CcPayExecutorRegistry(@NotNull AppCompatActivity activity, @NotNull CcViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        // The list starts empty and is filled only here. Moving an add line changes where that
        // executor sits for every caller that iterates the list.
        executors = new ArrayList<>();
        executors.add(new CcAliPayExecutor(activity, viewModel));
        executors.add(new CcAliPaySignPayExecutor(activity, viewModel));
        executors.add(new WxPayExecutor(activity, viewModel));
        executors.add(new WxScorePayExecutor(activity, viewModel));
        executors.add(new CcUnionPayExecutor(activity, viewModel));
        executors.add(new CcBankCardPayExecutor(activity, viewModel));
        executors.add(new CcBankCardSignPayExecutor(activity, viewModel));
        executors.add(new CcCreditCardInstalmentPayExecutor(activity, viewModel));
        executors.add(new CcJwPayExecutor(activity, viewModel));
        executors.add(new CcDyPayExecutor(activity, viewModel));
    }

    /**
     * The companion holds no members.
     */
    public static final class Companion {}
}
