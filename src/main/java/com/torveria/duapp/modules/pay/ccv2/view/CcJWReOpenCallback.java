/*
 * Follows a JW restore request through the toast-error callback lifecycle. Loading is shown on
 * start and hidden on finish, each after the superclass call. On success it flags the view to
 * auto-select, clears the restore entry text and refetches cashier data. An OB cashier uses the OB
 * fetch; any other cashier uses fetchCashierData with argument 3.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import androidx.appcompat.app.AppCompatActivity;

import app.log2.AppLogger;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * JW "一键恢复"请求的回调。
 * <ol>
 *     <li>{@link #onStart()}：请求开始，通过 {@code setLoadingShow(true)} 显示 loading</li>
 *     <li>{@link #onSuccess(Object)}：恢复成功：
 *         <ul>
 *             <li>置 {@code autoSelectPending = true}</li>
 *             <li>调用 {@link CcJWPayView#setJWReOpenEnterText}(null)</li>
 *             <li>按当前是否 OB 收银台调用 {@link CcViewModel#fetchOBCashierData} 或
 *                 {@link CcViewModel#fetchCashierData(int, CcViewModel)} 重新拉取收银台数据</li>
 *         </ul>
 *     </li>
 *     <li>{@link #onFinish()}：请求结束，隐藏 loading</li>
 * </ol>
 */
public final class CcJWReOpenCallback extends ToastErrorCallback<Object> {
    public final CcJWPayView view;

    public CcJWReOpenCallback(CcJWPayView ccjwPayView, AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.view = ccjwPayView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWReOpenEnterText, 一键恢复开始");
        view.getMViewModel().setLoadingShow(true);
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        super.onSuccess(result);
        AppLogger.info("CashierTrackLog: CcJWPayView, setJWReOpenEnterText, 一键恢复成功");
        CcJWPayView view = this.view;
        // The flag is set before the refetch starts, so it is already in place for whatever the
        // new data triggers.
        view.autoSelectPending = true;
        view.setJWReOpenEnterText(null);
        // isOBCashier alone picks which fetch runs. Only one of the two fetches is made per
        // success.
        if (view.getMViewModel().isOBCashier) {
            CcViewModel.fetchOBCashierData(view.getMViewModel());
        } else {
            CcViewModel.fetchCashierData(3, view.getMViewModel());
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        view.getMViewModel().setLoadingShow(false);
    }
}
