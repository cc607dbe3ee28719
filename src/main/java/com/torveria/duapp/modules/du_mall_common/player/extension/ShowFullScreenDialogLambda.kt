/*
 * Implements a one-argument function on MallVideoFullScreenDialog.VideoStateData that reads the
 * mute flag, and reads the position only when the state is not PlayerState.COMPLETION.
 */
package com.torveria.duapp.modules.du_mall_common.player.extension

import com.torveria.duapp.modules.du_mall_common.player.PlayerState
import com.torveria.duapp.modules.du_mall_common.player.dialog.MallVideoFullScreenDialog

internal class ShowFullScreenDialogLambda : Function1<MallVideoFullScreenDialog.VideoStateData, Unit> {
    override fun invoke(data: MallVideoFullScreenDialog.VideoStateData) {
        if (data.state != PlayerState.COMPLETION) {
            data.position
        }
        data.mute
        throw NullPointerException()
    }
}
