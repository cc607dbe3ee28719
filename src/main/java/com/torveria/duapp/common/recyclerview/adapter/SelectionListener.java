/*
 * A callback told when the item at a position becomes selected or deselected.
 */
package com.torveria.duapp.common.recyclerview.adapter;

/** @组件: 多选状态监听器 */
public interface SelectionListener<S> {

    void onSelectionChanged(int position,boolean isSelected);
}
