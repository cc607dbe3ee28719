/*
 * Shows a cancelable CommonDialog built from `model.taskLimitText` when invoked. A null
 * `taskLimitText` gives an empty button label and a null title and content.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import android.view.Gravity
import androidx.camera.core.impl.utils.b_2
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskExtraModel

internal class DepositDesignatedTaskActivityRefreshTitle1(
    private val activity: DepositDesignatedTaskActivity,
    private val model: DepositDesignatedTaskExtraModel
    ) : Function0<Unit> {
        override fun invoke() {
            val builder = CommonDialog.Builder(activity)
            builder.params.cancelable = true
            builder.params.cancelableOnTouchOutside = true
            builder.setPositiveButton(model.taskLimitText?.confirmText.orEmpty(), b_2())
            builder.params.content = model.taskLimitText?.content
            builder.params.title = model.taskLimitText?.title
            // Up to 100 lines with start gravity, so long limit text wraps in full and is
            // left-aligned in left-to-right layouts.
            builder.params.maxLines = 100
            builder.params.textGravity = Gravity.START
            builder.show()
        }
    }
