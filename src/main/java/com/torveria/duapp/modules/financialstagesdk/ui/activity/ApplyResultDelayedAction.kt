package com.torveria.duapp.modules.financialstagesdk.ui.activity

/**
 * The delayed step that ApplyResultFromPayActivity.scheduleAutoFinish posts while the apply result
 * is still processing. Type 0 polls the apply status again through initView2, which queries only
 * while no result has completed; a page that left the resumed state meanwhile is not polled.
 */
class ApplyResultDelayedAction(
    private val activity: ApplyResultFromPayActivity,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> if (activity.isResumed && !activity.isCompleted) {
                activity.initView2()
            }
        }
    }
}
