package com.torveria.duapp.modules.financialstagesdk.utils;

import com.torveria.duapp.libs.du_finance_dsl_base.DslFloorType;
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService;

import app.dsl.DslServiceHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: dsl导航辅助类
 */
public final class DslNavigationHelper {

    // 通过dsl服务加载导航楼层
    @Nullable
    public static void loadNavigation(@NotNull List dataList, @NotNull Function1 backListener) {
        // Renders dataList as navigation-item floors through the DSL service. backListener is
        // handed to the render call wrapped in FsDslHelperFetchCustomer1.
        IDslService dslService = DslServiceHolder.dslService.getValue();
        List protocolList = dataList;
        // 协议id
        String floorId = DslFloorType.TYPE_NAVIGATION_ITEM.getFloorId();
        FsDslHelperFetchCustomer1 floorRender = new FsDslHelperFetchCustomer1(backListener);
        dslService.renderView(protocolList, floorId, floorRender);
    }

}
