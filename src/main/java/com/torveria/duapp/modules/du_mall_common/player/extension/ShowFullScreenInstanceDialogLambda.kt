/*
 * A no-argument function that, when invoked, picks DuScreenMode.Small as its screen mode.
 */
package com.torveria.duapp.modules.du_mall_common.player.extension

import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode

internal class ShowFullScreenInstanceDialogLambda : Function0<Unit> {
    override fun invoke() {
        val mode = DuScreenMode.Small
        throw NullPointerException()
    }
}
