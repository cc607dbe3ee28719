package com.torveria.duapp.modules.du_mall_common.dialog.chain

import androidx.appcompat.app.AppCompatActivity

/**
 * One dialog of a [ChainDialogManger] chain: shows itself on [activity] (or decides not to) and
 * calls [DialogCallback.onDismissed] once it is done, so that the next dialog of the chain shows.
 */
interface ChainDialog {
    fun show(activity: AppCompatActivity, callback: DialogCallback)
}

/** Told by a [ChainDialog] when it is dismissed (or skipped); the chain then goes on. */
interface DialogCallback {
    fun onDismissed()
}
