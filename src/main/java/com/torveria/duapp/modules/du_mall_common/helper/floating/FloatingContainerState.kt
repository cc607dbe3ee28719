/*
 * Lists the states of a floating container, each with a numeric code and a Chinese description;
 * the codes do not follow declaration order, and STATE_DEFAULT uses -1.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

/**
 * 状态， fling-动量状态
 *
 */
enum class FloatingContainerState(val state: Int, val desc: String) {
    /**
     * 关闭状态
     */
    STATE_COLLAPSED(0, "关闭状态"),

    /**
     * 向上撑开状态
     */
    STATE_EXPANDED(40, "向上撑开状态"),

    /**
     * 拉动过程中
     */
    STATE_DRAGGING(30, "拉动过程中"),

    /**
     * 正常状态
     */
    STATE_NORMAL(10, "正常状态"),

    /**
     * fling状态， 失控滑动后
     */
    STATE_FLING(20, "fling状态"),

    /**
     * 普通状态， 默认不配置的初始展示状态
     */
    STATE_DEFAULT(-1, "默认状态");

    companion object

}
