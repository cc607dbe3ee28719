/*
 * Contract between the address edit page and a scene strategy: whether editing is allowed, the
 * page title, submitting the chosen address, and running an action behind a confirmation.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import com.torveria.model.UsersAddressModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface AddressEditDelegate {

    boolean isEditable();

    /** 页面标题文案（由场景策略提供） */
    @NotNull
    String getTitle();

    /**
     * 提交选中的地址信息。
     *
     * @param addressInfo 选中的地址
     */
    void applyAddress(@NotNull UsersAddressModel addressInfo);

    void runWithConfirm(@NotNull Function0<Unit> onConfirmed);
}
