/*
 * Shows the common share dialog for a page's share parameters. run() builds the dialog, fills it
 * from params through ShareParamsFactory, passes results to the given ShareHandler through
 * ShareListener, and shows it. The context must be an AppCompatActivity.
 */
package com.torveria.duapp.modules.web.handlers

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.share.CommonShareDialog
import share.params.ShareParamsFactory

/**
 * 分享弹窗任务
 */
class ShareDialogTask(
    private val params: Map<Any, Any?>,
    private val context: Context,
    private val callback: ShareHandler
) : Runnable {

    override fun run() {
        val dialog = CommonShareDialog.Factory.newInstance(
            4,
            true
        )
        dialog.shareHelper = ShareParamsFactory.buildShareInfo(0, params as MutableMap<Any, Any?>)
        dialog.shareData = ShareHandler.ShareListener(callback)
        dialog.showInActivity(context as AppCompatActivity)
    }

}
