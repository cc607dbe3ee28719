/*
 * Handles a tap in the bottom list dialog of the auto-stage setting screen by looking up the
 * tapped question item in the activity's view model and acting on its actionType. An "alert" item
 * opens a two-button common dialog that tracks its exposure and each button's click, while every
 * other item opens its URL through the router. After that it always records a click event named by
 * the item's text and dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.router.RouterHelper

/**
 * Keeps the activity whose view model supplies the items and the dialog that is closed after every
 * selection.
 */
class AutoStageItemClickListener(
    val activity: FsAutoStageSettingActivity,
    val dialog: FsBottomListDialog,
) : FsBottomListDialog.EmptyItemClickListener() {

    override fun onItemSelected(position: Int) {
        var clickName: String? = null
        // A null list or an out-of-range position gives null here, so nothing is shown or opened,
        // yet the click is still tracked with an empty name and the dialog still closes.
        activity.viewModel.moreQuestionItems?.getOrNull(position)?.let {
            when (it.actionType) {
                "alert" -> {
                    // An alert item without alertInfo does nothing. Each button callback tracks
                    // its own button title, sent as an empty string when the title is null.
                    it.alertInfo?.let { info ->
                        FsMallCommonDialog.showCommonDialog(
                            activity, FsMallDialogBasicModel(
                                title = info.titleText,
                                content = info.textDetail,
                                negativeContent = info.leftButtonTitle,
                                negativeCallback = {
                                    FinanceSensorPointMethod.trackAppClick_4226_9188(info.leftButtonTitle.orEmpty())
                                },
                                positiveContent = info.rightButtonTitle,
                                positiveCallback = {
                                    FinanceSensorPointMethod.trackAppClick_4226_9188(info.rightButtonTitle.orEmpty())
                                }
                            )
                        )
                        // The exposure event is sent as soon as the dialog is requested, not from
                        // a callback of the dialog.
                        FinanceSensorPointMethod.trackAppExposure_4226_9188()
                    }
                }
                "jump" -> {
                    it.url?.let { url ->
                        RouterHelper.openUrlWithBundle(activity, url, null)
                    }
                }
                else -> {
                    // Any other action type, including null, behaves like "jump" and opens the URL
                    // only when one is present.
                    it.url?.let { url ->
                        RouterHelper.openUrlWithBundle(activity, url, null)
                    }
                }
            }
        }

        // The item is looked up a second time just for its text, so clickName stays null when the
        // position has no item.
        activity.viewModel.moreQuestionItems?.getOrNull(position)?.let {
            clickName = it.text
        }
        FinanceSensorPointMethod.trackAppClick_4226_9688(clickName.orEmpty())
        dialog.dismiss()
    }

}
