/*
 * Services the address edit page exposes to scene strategies: its activity and form holder,
 * toasts, error and loading display, result and finish handling, and cached form data. The
 * strategies shown use it to hand the activity to network callbacks, supply the seller id, show
 * failures and API errors, and clear the cache after a save.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSelectItemView;
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder;
import com.torveria.model.UserAddressPreferenceInfoModel;

import api.model.SimpleErrorMsg;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地址编辑页宿主，供各场景策略调用。
 */
public interface AddressEditHost {

    @NotNull
    Activity getActivity();

    @NotNull
    AddressFormHolder getViewModel();

    void hideKeyboard();

    void showToastRes(@StringRes int resId);

    void showFailure(@NotNull String reason);

    void showApiError(@Nullable SimpleErrorMsg<?> errorMsg);

    void showLoading();

    /** The saved draft of the form (JSON), read to tell whether the user changed anything. */
    @NotNull
    String getSource();

    void showDeleteConfirmDialog(@NotNull Function0<Unit> onConfirm);

    void setResult(int resultCode, @Nullable Intent data);

    /**
     * Sent as the seller argument by both add strategies.
     */
    @NotNull
    String getSellerId();

    void clearCache();

    /**
     * Used by AddAddressStrategy when reporting edit duration; as a primitive long it has no null
     * case.
     */
    long getAddressId();

    @NotNull
    String formatAddress(@Nullable String province, @Nullable String city,
                         @Nullable String district, @Nullable String street);

    void saveAddressCache(@NotNull String value);

    @Nullable
    AddressFormSelectItemView getSelectItemView();

    /** 返回 true 时由宿主自行处理该类型的结束流程。 */
    boolean isHandled(int requestType);

    void finishWithToast(@StringRes int resId);

    void finishWithToast(@NotNull String message);

    /** The receiving preferences the user selected. */
    @NotNull
    ArrayList<UserAddressPreferenceInfoModel> getItems();
}
