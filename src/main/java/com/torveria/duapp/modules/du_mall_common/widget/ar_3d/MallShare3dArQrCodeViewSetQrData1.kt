/*
 * A private suspend block on a CoroutineScope that throws NullPointerException when run.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import kotlinx.coroutines.CoroutineScope

private val setQrDataBlock: suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
