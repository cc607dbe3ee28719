/*
 * Cold, endless flow emitting Unit after each 16 ms delay.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

suspend fun tickFlow() = flow {
    while (true) {
        delay(16)
        emit(Unit)
    }
}
