/*
 * Invoking it does nothing when entrance.current is null, otherwise calls its remove().
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

/**
 * 移除某个问卷的入口
 */
class MallOrderCancelEntranceDisplay2Remove(private val entrance: MallOrderCancelEntrance) : () -> Unit {
    override fun invoke() {
        entrance.current?.remove()
    }
}
