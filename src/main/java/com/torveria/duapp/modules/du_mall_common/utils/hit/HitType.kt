package com.torveria.duapp.modules.du_mall_common.utils.hit

/**
 *
 * CANCEL - 取消当前请求 继续执行下一次请求
 * NEW - 取消并打断 子Hit 停止执步骤           ( Hit 的 Loop )
 * WAIT - 等待当前值变成其他Hit 再进行进一步校验  ( 即 next 递归 )
 *
 */
enum class HitType {
    /**
     * In runHit, CANCEL continues, NEW breaks, and WAIT asks a HitFetcher.
     */
    CANCEL,
    NEW,
    WAIT
}
