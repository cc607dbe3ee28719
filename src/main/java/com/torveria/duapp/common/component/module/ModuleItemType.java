/*
 * Immutable description of one kind of list item: the data class it shows, its layout id, its
 * group key, its span settings, optional size hints, and a factory that builds its view from a
 * parent ViewGroup. Other code reads it through its public fields; for example, ItemPositionHelper
 * uses groupType to count and place items within a group.
 */
package com.torveria.duapp.common.component.module;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * About: 定义Item类型及布局
 */
public final class ModuleItemType<T> implements ModuleType<T> {

    /**
     * 数据类型(该类型对应的数据类型)
     */
    @NotNull
    public final Class<T> itemClass;

    /**
     * 布局id
     */
    public final int layoutId;

    /**
     * 类型
     */
    @NotNull
    public final String groupType;

    /**
     * 布局跨度
     */
    public final int spanCount;

    /**
     * 占据位置
     */
    public final int spanIndex;

    /**
     * 数据预估宽度
     */
    @Nullable
    public final Integer widthHint;

    /**
     * 数据预估高度
     */
    @Nullable
    public final Integer heightHint;

    /**
     * View工厂
     */
    @NotNull
    public final Function1<ViewGroup, View> viewFactory;


    /**
     * @param itemClass   - 数据类型
     * @param layoutId    - 布局id
     * @param groupType   - 类型
     * @param spanCount   - 布局跨度
     * @param spanIndex   - 占据位置
     * @param widthHint   - 数据预估宽度
     * @param heightHint  - 数据预估高度
     * @param viewFactory - View工厂
     */
    public ModuleItemType(
            @NotNull Class<T> itemClass,
            int layoutId,
            @NotNull String groupType,
            int spanCount,
            int spanIndex,
            @Nullable Integer widthHint,
            @Nullable Integer heightHint,
            @NotNull Function1<? super ViewGroup, ? extends View> viewFactory) {
        this.itemClass = itemClass;
        this.layoutId = layoutId;
        this.groupType = groupType;
        this.spanCount = spanCount;
        this.spanIndex = spanIndex;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
        // The cast from the wildcard function type is unchecked. A factory that accepts a
        // ViewGroup supertype and returns a View subtype can still be called with a ViewGroup, and
        // its result used as a View.
        this.viewFactory = (Function1<ViewGroup, View>)viewFactory;
    }

    /**
     * 默认 spanCount = 1, spanIndex = -1, 无预估宽高
     */
    public ModuleItemType(Class itemClass, int layoutId, String groupType,
                          Function1 viewFactory) {
        this(itemClass, layoutId, groupType, 1, -1,
                null, null, viewFactory);
    }
}
