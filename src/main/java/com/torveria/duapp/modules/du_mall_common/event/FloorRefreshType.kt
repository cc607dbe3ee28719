/*
 * Reasons a page floor is asked to refresh.
 */
package com.torveria.duapp.modules.du_mall_common.event

enum class FloorRefreshType {
    /**跑鞋*/
    RUNNING_SHOE,
    /**普通刷新*/
    COMMON_REFRESH,
    /**楼层内发布提问成功*/
    PUBLISH_QUESTION,
    /**楼层内发布回答成功*/
    PUBLISH_ANSWER
}
