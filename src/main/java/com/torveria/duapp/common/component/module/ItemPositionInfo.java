/*
 * Contract for asking an item's layout position, its position in the data, and its count and
 * position within its group.
 */
package com.torveria.duapp.common.component.module;

/**
 * 数据相关
 */
public interface ItemPositionInfo {

    /**
     * 布局刷新位置
     */
    int getLayoutPosition();


    /**
     * 当前分段所有数据
     */
    int getItemCount();

    /**
     * 获取该类型的item个数
     */
    int getGroupItemCount();

    /**
     * 获取数据源中的position
     */
    int getItemPosition();

    int getGroupPosition();
}
