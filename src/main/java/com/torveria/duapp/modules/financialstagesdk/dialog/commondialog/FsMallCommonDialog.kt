/*
 * Turns a dialog model into a ready-to-show dialog builder. For the NORMAL type it builds and
 * fills a content view, sizes the dialog as a fraction of the screen width, copies the cancel and
 * gravity settings from the model, and attaches an FsMallDialogListener that wires the buttons
 * once the view exists. showCommonDialog builds the dialog and shows it under the model's tag.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog

import android.app.Activity
import android.content.Context
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType

object FsMallCommonDialog {
    @JvmStatic
    fun createCommonDialog(
        context: Context,
        model: FsMallDialogBasicModel
    ): FsCommonDialog.FsCommonDialogBuilder {
        return when (model.dialogType) {
            FsMallDialogType.NORMAL -> {
                val contentView = FsMallCommonNormalDialogView(context).apply {
                    bindModel(model)
                }
                FsCommonDialog.FsCommonDialogBuilder(context).apply {
                    this.params.dialogView = contentView
                    // Screen width of the builder's activity, 0 when it has no display
                    var screenWidth = 0
                    // params.context must be an Activity here, or the cast throws
                    // ClassCastException.
                    val defaultDisplay = (this.params.context as Activity).windowManager.defaultDisplay
                    if (defaultDisplay != null) {
                        // getSize writes into the Point shared through
                        // FsCommonBaseDialog.displaySize, and x is read from it straight after.
                        defaultDisplay.getSize(FsCommonBaseDialog.displaySize)
                        screenWidth = FsCommonBaseDialog.displaySize.x
                    }
                    // A null screenWidthP falls back to 0.85, so on a 1080 px wide screen the
                    // width is 918 px; with no display the width is 0.
                    this.params.width =
                        ((model.screenWidthP?.toFloat() ?: 0.85f) * screenWidth)
                            .toInt()
                    this.params.dimAmount = 0.6f
                    this.params.canceledOnTouchOutside = model.cancelable
                    this.params.cancelable = model.cancelable
                    this.params.textGravity = model.contentGravity
                    // The listener wires the click handlers only after the builder reports that
                    // the dialog view has been created.
                    this.viewCreatedListener = FsMallDialogListener(model)
                }

            }
        }

    }

    @JvmStatic
    fun showCommonDialog(
        context: Context,
        model: FsMallDialogBasicModel
    ) {
        createCommonDialog(context, model).show(model.dialogTag)
    }
}
