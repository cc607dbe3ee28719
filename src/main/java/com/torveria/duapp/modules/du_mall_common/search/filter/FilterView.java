package com.torveria.duapp.modules.du_mall_common.search.filter;

import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel;
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商城-商品列表筛选相关，包含筛选的所有交互事件
 * <p>
 * 继承面向筛选的各种交互事件
 */
public interface FilterView {

    /**
     * 筛选器点击事件监听
     *
     * @param listener 参数
     */
    void setOnFilterItemClickEvent(@Nullable Function2<? super FilterItemModel, ? super FilterEventExtInfo, Unit> listener);


    /**
     * 筛选器重置事件监听
     *
     * @param listener 参数
     */
    void setOnFilterResetEvent(@Nullable Function2<? super FilterGroupModel, ? super FilterEventExtInfo, Unit> listener);

    /**
     * 筛选器确定事件监听
     *
     * @param listener 参数
     */
    void setOnFilterConfirmClickEvent(@Nullable Function2<? super FilterGroupModel, ? super FilterEventExtInfo, Unit> listener);
    /**
     * 筛选数据
     *
     * @param filterGroups 参数
     */
    void setFilterGroups(@NotNull List<Object> filterGroups);

    /**
     * 筛选器显示相关
     *
     * @param listener 参数
     */
    void setOnFilterViewShow(@Nullable Function1<? super String, Unit> listener);

    /**
     * Set count model.
     *
     * @param countModel the filter count model
     */
    void setCountModel(@NotNull FilterCountModel countModel);

    /**
     * Reset filter.
     */
    void resetFilter();
}
